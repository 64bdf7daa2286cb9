package app.game.ui.model;

import com.alibaba.fastjson.JSONObject;

/** One withdraw option of /redbag/withdraw/info: id, amount in fen, level needed, new-user only, already withdrawn. */
public class ExchangeOption {
    public int id;
    public int amount;
    public int threshold;
    public boolean isNewUser;
    public boolean withdrawn;

    /**
     * Missing keys read as 0 or false. The JSON names differ: value, level and isNew fill amount,
     * threshold and isNewUser.
     */
    public void parse(JSONObject json) {
        id = json.getIntValue("id");
        amount = json.getIntValue("value");
        threshold = json.getIntValue("level");
        isNewUser = json.getBooleanValue("isNew");
        withdrawn = json.getBooleanValue("withdrawn");
    }
}
