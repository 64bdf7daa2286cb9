package app.prop;

/**
 * Maps the numeric item type codes used in prop configs to named constants, each with a display
 * name.
 */
public enum ItemType {

    Rocket(1, "火箭"),
    Bomb(2, "炸弹"),
    MagicBlock(3, "魔方块"),
    AdStepNum(4, "增加X步"),
    ChangePlace(5, "换位卡"),
    CandyGunCar(6, "糖果炮车"),
    CandyPot(7, "海之音"),
    Hammer(8, "锤子"),
    PowerPotions(9, "体力药水"),
    DrawRolls(10, "抽奖"),
    InfinitePower(11, "无限体力"),
    InfiniteBomb(12, "无限炸弹"),
    InfiniteMagicBlock(13, "无限魔方块"),
    Null(-1, "其他");

    public final int type;
    public final String name;

    ItemType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Scans every constant and returns Null for an unmatched code, so a switch on the result never
     * receives null.
     */
    public static ItemType fromType(int target) {

        for (ItemType it : ItemType.values()) {
            int type = it.getType();
            if (type == target) {
                return it;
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
