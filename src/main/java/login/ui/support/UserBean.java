/*
 * Holds one user's account, contact, real-name, binding, social and server address data as plain
 * public string fields, and is handed to onUserInfo callbacks; toString renders the fields as
 * quoted name=value pairs.
 */
package login.ui.support;

public class UserBean {
    public String closeKickOut;
    public String showKickOut;
    public String serverUrl;
    public String isBinding;
    public String shareUrl;
    public String gameUrl;

    public String userId;
    public String userName;
    public String token;
    public String phone;
    public String email;
    public String realName;
    public String isOpenRealName;
    public String age;
    public String workType;
    public String isNewUser;
    public String acLoginName;
    public String acLoginPwd;
    public String wxUserIcon;
    public String wxUserName;
    public String wxOpenid;
    public String wxBind;

    /**
     * Only showKickOut and closeKickOut get defaults, the strings "false" and "0"; every other
     * field starts null. These flags are text, so callers compare strings rather than booleans.
     */
    public UserBean() {
        this.showKickOut = "false";
        this.closeKickOut = "0";
    }

    @Override
    public String toString() {
        // Each value's closing quote is appended at the start of the next line, and a null field
        // prints as the text null. A new bean gives userId='null', and so on, through
        // showkickout='false' and closekickout='0'. Some labels differ in case from the field
        // names, such as RealName and Acloginpwd.
        StringBuilder sb = new StringBuilder();
        sb.append("UserBean{");
        sb.append("userId='").append(this.userId);
        sb.append('\'').append(", phone='").append(this.phone);
        sb.append('\'').append(", email='").append(this.email);
        sb.append('\'').append(", userName='").append(this.userName);
        sb.append('\'').append(", token='").append(this.token);
        sb.append('\'').append(", shareUrl='").append(this.shareUrl);
        sb.append('\'').append(", gameUrl='").append(this.gameUrl);
        sb.append('\'').append(", serverUrl='").append(this.serverUrl);
        sb.append('\'').append(", isBinding='").append(this.isBinding);
        sb.append('\'').append(", RealName='").append(this.realName);
        sb.append('\'').append(", isOpenRealName='").append(this.isOpenRealName);
        sb.append('\'').append(", showkickout='").append(this.showKickOut);
        sb.append('\'').append(", closekickout='").append(this.closeKickOut);
        sb.append('\'').append(", age='").append(this.age);
        sb.append('\'').append(", worktype='").append(this.workType);
        sb.append('\'').append(", isNewUser='").append(this.isNewUser);
        sb.append('\'').append(", AcloginName='").append(this.acLoginName);
        sb.append('\'').append(", Acloginpwd='").append(this.acLoginPwd);
        sb.append('\'').append(", WxUserIcon='").append(this.wxUserIcon);
        sb.append('\'').append(", WxUserName='").append(this.wxUserName);
        sb.append('\'').append(", wxOpenid='").append(this.wxOpenid);
        sb.append('\'').append(", wxBind='").append(this.wxBind);
        sb.append('\'').append('}');
        return sb.toString();
    }
}
