/*
 * Parses the launcher's login JSON once, in the constructor, into public fields. It maps
 * "usericon" to image and reads "wxbind" and "phonebind" as booleans. toString lists every field
 * except token.
 */
package org.cocos2dx.game;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The login data the launcher passes in the intent extra "data" (JSON with userid, token, nickname, usericon,
 * openid, wxbind, phonebind, ver).
 */
public class LoginUserBean {
    public String userId;
    public String token;
    public String nickname;
    public String openid;
    public String image;
    public String ver;
    public boolean isWxBind;
    public boolean isPhoneBind;

    public LoginUserBean(String json) {
        JSONObject data = JSON.parseObject(json);
        // fastjson's getString returns null when a key is absent, so any field missing from the
        // JSON stays null.
        userId = data.getString("userid");
        token = data.getString("token");
        nickname = data.getString("nickname");
        openid = data.getString("openid");
        image = data.getString("usericon");
        ver = data.getString("ver");
        // getBooleanValue gives false for a missing or null key, so both bind flags default to
        // false.
        isWxBind = data.getBooleanValue("wxbind");
        isPhoneBind = data.getBooleanValue("phonebind");
    }

    @Override
    public String toString() {
        return "LoginUserBean{userId='" + userId + "', nickname='" + nickname + "', openid='" + openid
                + "', image='" + image + "', isWxBind=" + isWxBind + ", isPhoneBind=" + isPhoneBind + ", ver='" + ver + "'}";
    }
}
