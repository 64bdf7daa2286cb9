/*
 * Holds one player's login data. The constructor fills 13 fields; level, ticketCount, gameConfig,
 * serverTime, signKey and date keep their defaults until assigned directly. Every field is public
 * and mutable, so the getters only give read access, and toString prints the data for logs.
 */
package app.bridge;

public class UserInfo {
	public String sid;
	public int roleId;
	public int level;
	public boolean fresh;
	public int lastIndex;
	public String ny;
	public int ticketCount;
	public int redbagNum;
	public boolean auth;
	public String gameConfig;
	public String serverTime;
	public String inviteCode;
	public int inviterId;
	public String inviterName;
	public String inviterImage;
	public String clientUrl;
	public long regTime;
	public String signKey;
	public String date;
	
	/**
	 * Several neighbouring parameters share a type, so swapping two of them (for example redbagNum
	 * and inviterId) still compiles. Fields left unset stay 0 for the ints and null for the
	 * strings.
	 */
	public UserInfo(String sid, int roleid, boolean fresh, int lastIndex,
					  String ny, int redbagNum, boolean auth, String inviteCode, int inviterId,
					  String inviterName, String inviterImage, String clientUrl, long regTime)
	{
		this.sid = sid;
		this.roleId = roleid;
		this.fresh = fresh;
		this.lastIndex = lastIndex;
		this.ny = ny;
		this.redbagNum = redbagNum;
		this.auth = auth;
		this.inviteCode = inviteCode;
		this.inviterId = inviterId;
		this.inviterName = inviterName;
		this.inviterImage = inviterImage;
		this.clientUrl = clientUrl;
		this.regTime = regTime;
	}
	
	public String getClientUrl()
	{
		return clientUrl;
	}
	
	public int getTicketCount()
	{
		return ticketCount;
	}
	
	public int getLevel()
	{
		return level;
	}
	
	public String getInviteCode()
	{
		return inviteCode;
	}
	
	public int getInviterId()
	{
		return inviterId;
	}
	
	public String getInviterImage()
	{
		return inviterImage;
	}
	
	public int getRedbagNum()
	{
		return redbagNum;
	}
	
	public long getRegTime()
	{
		return regTime;
	}
	
	@Override
	public String toString()
	{
		// Leaves out level, ticketCount, signKey and date; inviterId and regTime are printed in
		// quotes like the strings.
		final StringBuilder sb = new StringBuilder("LoginManager{");
		sb.append("sid='").append(sid).append('\'');
		sb.append(", roleid=").append(roleId);
		sb.append(", fresh=").append(fresh);
		sb.append(", lastIndex=").append(lastIndex);
		sb.append(", ny='").append(ny).append('\'');
		sb.append(", redbagNum=").append(redbagNum);
		sb.append(", auth=").append(auth);
		sb.append(", gameConfig='").append(gameConfig).append('\'');
		sb.append(", serverTime='").append(serverTime).append('\'');
		sb.append(", inviteCode='").append(inviteCode).append('\'');
		sb.append(", inviterId='").append(inviterId).append('\'');
		sb.append(", inviterName='").append(inviterName).append('\'');
		sb.append(", inviterImage='").append(inviterImage).append('\'');
		sb.append(", clientUrl='").append(clientUrl).append('\'');
		sb.append(", regTime='").append(regTime).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
