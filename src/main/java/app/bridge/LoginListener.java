/*
 * Receives the login outcome for an AuthRunnable. On success it branches on data.fresh: a fresh
 * result stores player data, starts the heartbeat, saves progress and sends user info to Lua right
 * away, while any other result is handed to LoginResultRunnable through the main handler. Both
 * branches then report the login and role data to the SDKs, stop and restart the ad manager and
 * fetch owned purchases. On failure it sends a fixed error message to Lua under the same rewardId.
 */
package app.bridge;

import app.channel.sdk.AdManager;
import app.channel.sdk.ChannelSdk;
import app.game.callback.LoginCallback;
import app.game.ui.util.DebugLog;
import app.request.GameState;
import app.request.ServerApi;
import app.stats.StatisticsReporter;
import com.jaldenor.common.XoAdSdk;
import org.cocos2dx.game.XXAppActivity;

/**
 * 登录完成后的结果回调
 */
public class LoginListener implements LoginCallback {

    public final AuthRunnable owner;

    public LoginListener(AuthRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginSuccess(UserInfo data) {
        StatisticsReporter.getInstance().report("启动客户端-游戏登录成功");
        DebugLog.log("登录成功..." + data.toString());
        if (data.fresh) {
            // Stored before saveProgress below, so that save serializes GameState after this
            // update.
            GameState.getInstance().setPlayerData(data);
            XXAppActivity.mHandler.postDelayed(XXAppActivity.mThis.heartbeatRunnable, 100L);
            ServerApi.getInstance(XXAppActivity.mThis).saveProgress();

            XXAppActivity.userInfoToLua(owner.rewardId);
            XoAdSdk.getInstance(XXAppActivity.mThis).subRegisterEvent(data.roleId + "", data.inviterName, "1");

        } else {
            XXAppActivity.mHandler.post(new LoginResultRunnable(this, data));
        }

        XoAdSdk.getInstance(XXAppActivity.mThis).subLoginEvent("1", "1", data.roleId + "");
        ChannelSdk.getInstance().submitRoleData(XXAppActivity.mThis, data.roleId + "", "1", "1", "1");
        AdManager.getInstance().onActivityStop(XXAppActivity.mThis);
        AdManager.getInstance().onActivityStart(XXAppActivity.mThis);

        XXAppActivity.obtainOwnedPurchases();
    }

    @Override
    public void onLoginFail(String msg) {
        StatisticsReporter.getInstance().report("启动客户端-游戏登录失败-" + msg);
        DebugLog.log("登录失败..." + msg);
        XXAppActivity.LoginfailResultToLua(owner.rewardId, "登录数据异常，无法继续游戏.3");
    }
}
