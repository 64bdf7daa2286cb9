/*
 * Holds one day's sign-in flags and gold, exchanged as JSON with snake_case keys. toJson and
 * fromJson use the same five keys. dayIndex is not among them, so it comes from the day's position
 * in the owning list. fromJson ignores a null object and reads any missing key as 0.
 */
package app.data;

import com.alibaba.fastjson.JSONObject;

public class SignDayData {
    public int dayIndex;
    public int isSign;//是否已签到
    public int isDouble;//是否可以双倍领取
    public int isSupplement;//是否可以补签
    public int supplementSurplusTime;//可以补签次数

    public int gold;

    public SignDayData() {
        this.dayIndex = 0;
        this.isSign = 0;
        this.isDouble = 0;
        this.isSupplement = 0;
        this.supplementSurplusTime = 0;
        this.gold = 0;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        object.put("is_sign", isSign);
        object.put("is_double", isDouble);
        object.put("is_supplement", isSupplement);
        object.put("supplement_surplus_time", supplementSurplusTime);
        object.put("gold", gold);
        return object;
    }

    public void fromJson(JSONObject json) {
        if (json != null) {
            isSign = json.getIntValue("is_sign");
            isDouble = json.getIntValue("is_double");
            isSupplement = json.getIntValue("is_supplement");
            supplementSurplusTime = json.getIntValue("supplement_surplus_time");
            gold = json.getIntValue("gold");
        }
    }
}
