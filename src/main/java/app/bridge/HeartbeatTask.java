/*
 * Runs as a self-rescheduling heartbeat that drives three counters, each raised by one per run:
 * GameState.saveCounter, RankManager.refreshCounter and the activity's heartbeatCount. When a
 * counter reaches its threshold, the matching action fires and that counter goes back to 0.
 * Progress is uploaded only when GameState.savedToken differs from a freshly generated token. The
 * upload check runs at once when needSave is set, or after more than 60 runs. The loop lasts only
 * because run posts itself again, 1000 ms later, as its final step.
 */
package app.bridge;

import android.util.Log;

import app.data.RankManager;
import app.request.GameState;
import app.request.ServerApi;
import app.data.PlayerData;
import app.stats.StatisticsReporter;
import org.cocos2dx.game.XXAppActivity;

public class HeartbeatTask implements Runnable {

    public final XXAppActivity activity;

    public HeartbeatTask(XXAppActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        GameState gameState = GameState.getInstance();
        gameState.saveCounter++;
        // Handling needSave also resets saveCounter to 0, so the periodic check below cannot fire
        // again in the same run.
        if( gameState.needSave){
            // 立即保存
            if(! gameState.savedToken.equals(gameState.generateToken())) {
                ServerApi.getInstance(XXAppActivity.mThis).saveProgress();
            }
            gameState.needSave = false;
            gameState.saveCounter = 0;
            Log.v("XXAppActivity", "gameDataSave..... right away save ....... serverToken = " + gameState.savedToken + "; localNewToken = " + gameState.generateToken() + "; serverToken == localNewToken -> "+gameState.savedToken.equals(gameState.generateToken()));
        }
        // The counter is raised before this test, so after a reset the check first fires on the
        // 61st run (60 becomes 61).
        if(gameState.saveCounter > 60){
            // 至少一分钟保存一次
            Log.v("XXAppActivity", "gameDataSave..... count down ......."+gameState.saveCounter + " ; serverToken = " + gameState.savedToken + "; localNewToken = " + gameState.generateToken() + "; serverToken == localNewToken -> "+gameState.savedToken.equals(gameState.generateToken()));
            if(! gameState.savedToken.equals(gameState.generateToken())) {
                ServerApi.getInstance(XXAppActivity.mThis).saveProgress();
            }
            gameState.saveCounter = 0;
        }
        RankManager rankManager = RankManager.getInstance();
        rankManager.refreshCounter++;
        if(rankManager.refreshCounter >= 120){
            // 2分钟更新一次排行榜
            rankManager.requestStarRank("1");
            rankManager.requestStarRank("2");
            rankManager.requestStarRank("3");
            // The score range is the player's lv plus or minus 50, with no clamping. For example,
            // lv 30 asks for -20 to 80.
            rankManager.requestScoreRank(PlayerData.getInstance().lv - 50, PlayerData.getInstance().lv + 50);
            rankManager.refreshCounter = 0;
        }
        activity.heartbeatCount++;
        if(activity.heartbeatCount >= 30){
            // 30秒保存统计数据
            StatisticsReporter.getInstance().reportHeartbeat(30);
            activity.heartbeatCount = 0;
        }
        // An exception thrown earlier in run skips this post, and the heartbeat then stops.
        XXAppActivity.mHandler.postDelayed(this,1000);
    }
}
