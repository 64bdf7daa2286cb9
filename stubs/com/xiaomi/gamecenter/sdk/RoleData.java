/* Stand-in for the Xiaomi game-center SDK's role data (what the game reports about the player). */
package com.xiaomi.gamecenter.sdk;

public class RoleData {
    public String level, roleId, roleName, serverId, serverName, zoneId, zoneName;

    public void setLevel(String v) { level = v; }
    public void setRoleId(String v) { roleId = v; }
    public void setRoleName(String v) { roleName = v; }
    public void setServerId(String v) { serverId = v; }
    public void setServerName(String v) { serverName = v; }
    public void setZoneId(String v) { zoneId = v; }
    public void setZoneName(String v) { zoneName = v; }
}
