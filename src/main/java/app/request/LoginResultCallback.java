/*
 * Turns the login reply into a UserInfo for the LoginCallback: an onFailure call, text that is not
 * JSON and a nonzero ret all reach onLoginFail, and only a parsed reply with ret 0 reaches
 * onLoginSuccess.
 */
package app.request;

import app.bridge.UserInfo;
import app.game.callback.LoginCallback;
import app.net.api.callback.RankCallback;
import app.text.TextBuilder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Parses the game-server login reply into UserInfo; ret 0 is a success, anything else a failure.
 */
public class LoginResultCallback implements RankCallback {
    public final ServerApi owner;
    public final LoginCallback callback;

    public LoginResultCallback(ServerApi owner, LoginCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("login fail...", data);
        callback.onLoginFail(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("login success...", data);
        JSONObject json;
        try {
            json = JSON.parseObject(data);
        } catch (RuntimeException e) {
            json = null;
        }
        // An absent ret reads as 0 through getIntValue, so a JSON reply without ret counts as a
        // success.
        if (json == null || json.getIntValue("ret") != 0) {
            // Unparsed text is reported raw; otherwise the server's msg is reported, null if
            // absent.
            callback.onLoginFail(json == null ? data : json.getString("msg"));
            return;
        }
        // Absent fields give 0, false or null rather than an error.
        UserInfo info = new UserInfo(json.getString("sid"), json.getIntValue("roleid"), json.getBooleanValue("fresh"),
                json.getIntValue("lastIndex"), json.getString("ny"), json.getIntValue("redbagNum"),
                json.getBooleanValue("auth"), json.getString("inviteCode"), json.getIntValue("inviterId"),
                json.getString("inviterName"), json.getString("inviterImage"), json.getString("clientUrl"),
                json.getLongValue("regTime"));
        info.gameConfig = json.getString("gameConfig");
        info.serverTime = json.getString("serverTime");
        info.signKey = json.getString("signKey");
        info.date = json.getString("date");
        callback.onLoginSuccess(info);
    }
}
