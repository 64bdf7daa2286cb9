/*
 * Holds payment parameters: process-wide static user ids, plus order and goods fields and string
 * flags, which default to "false" and "0".
 */
package app.login;

public class PayParam {
    public static String defaultUserId;
    public static String userId;

    /**
     * defaultUserId wins whenever it is set; for example, with it null and userId "42", this
     * returns "42".
     */
    public static String getUserId() {
        return defaultUserId == null ? userId : defaultUserId;
    }

    public String orderId;
    public String amount;
    public String goodsId;
    public String goodsName;
    public int age = 0;
    public int workType = 0;
    public String realName = "false";
    public String showKickout = "false";
    public String closeKickout = "0";

    public String toString() {
        return "XoPayParam [_orderid=" + this.orderId + ", _amt=" + this.amount + ", _goodid=" + this.goodsId + ", _goodname=" + this.goodsName + ", age=" + this.age + ", workType=" + this.workType + ", RealName=" + this.realName + ", showkickout=" + this.showKickout + ", closekickout=" + this.closeKickout + "]";
    }
}
