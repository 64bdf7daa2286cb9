/*
 * Carries a status, message, openid and a user's id, name and icon as public strings.
 */
package login.ui.support;

public class UserBind {
    public String status;
    public String openid;
    public String userName;
    public String userIcon;
    public String msg;
    public String userId;

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, with msg first, and null
        // values print as null.
        StringBuilder sb = new StringBuilder();
        sb.append("UserBind{");
        sb.append("msg='").append(this.msg);
        sb.append('\'').append(", userName='").append(this.userName);
        sb.append('\'').append(", userIcon='").append(this.userIcon);
        sb.append('\'').append(", userId='").append(this.userId);
        sb.append('\'').append(", status='").append(this.status);
        sb.append('\'').append(", openid='").append(this.openid);
        sb.append('\'').append('}');
        return sb.toString();
    }
}
