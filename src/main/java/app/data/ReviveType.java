/*
 * Lists the ways a player can revive, each with a numeric code and a Chinese label. fromType turns
 * a code back into its constant and gives Null for any code not listed, such as 0 or 5.
 */
package app.data;

public enum ReviveType {
    Ad(1, "广告"),
    Free(2, "使用道具免费复活"),
    CostDiamond(3, "花费钻石"),
    CostGold(4, "花费金币"),
    Null(-1,"其他未知方式");

    public final int type;
    public final String name;

    ReviveType(int type, String name) {
        this.type = type;
        this.name = name;
    }


    public static ReviveType fromType(int type) {
        for (ReviveType status : values()) {
            if (status.getType() == type) {
                return status;
            }
        }
        return Null;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
