/*
 * Maps numeric reward codes to constants that each carry a display name and a drawable resource
 * id. Degree, Energy and Null carry 0 instead of a drawable.
 */
package app.prop;

import com.jallatro.mermaid.mi.R;

public enum RewardType {

    RedPacket(1001, "红包卷", R.drawable.reward1),
    Gold(1002, "金币", R.drawable.reward0),
    Degree(1003, "每日任务活跃度", 0),
    Energy(1004, "体力", 0),
    Diamond(1005, "钻石", R.drawable.reward2),
    Null(-1, "其他", 0);


    public final int type;
    public final String name;
    public final int iconId;

    RewardType(int type, String name, int iconId) {
        this.type = type;
        this.name = name;
        this.iconId = iconId;
    }

    /**
     * Scans every constant and returns Null for any unmatched code, so callers always get a
     * constant and an icon id of 0 for unknown codes.
     */
    public static RewardType fromType(int target) {
        for (RewardType it : RewardType.values()) {
            int type = it.getType();
            if (type == target) {
                return it;
            }
        }

        return Null;
    }

    public int getIconId(){
        return this.iconId;
    }
    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
