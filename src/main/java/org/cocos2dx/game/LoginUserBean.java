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
        JSONObject o = JSON.parseObject(json);
        userId = o.getString("userid");
        token = o.getString("token");
        nickname = o.getString("nickname");
        openid = o.getString("openid");
        image = o.getString("usericon");
        ver = o.getString("ver");
        isWxBind = o.getBooleanValue("wxbind");
        isPhoneBind = o.getBooleanValue("phonebind");
    }

    @Override
    public String toString() {
        return "LoginUserBean{userId='" + userId + "', nickname='" + nickname + "', openid='" + openid
                + "', image='" + image + "', isWxBind=" + isWxBind + ", isPhoneBind=" + isPhoneBind + ", ver='" + ver + "'}";
    }
}
