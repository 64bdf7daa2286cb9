/*
 * Holds mutable static flags shared across the app, including the review state.
 */
package app.config;

public class GameConfig {

    public static int reviewState = 2;/*审核状态：非 0 时提现入口改为弹出审核对话框*/

    public static boolean loggingEnabled = true;

}
