/*
 * Refreshes rankings after a level-win submit and does the same on failure as on success: it
 * requests star rank page "1" and a score rank window around levelId.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.data.PlayerData;
import app.data.RankManager;
import app.game.ui.util.DebugLog;

public class DoLevelWinCallback implements RankCallback {

    public final String levelId;

    public DoLevelWinCallback(ServerApi owner, String levelId) {
        this.levelId = levelId;
    }

    @Override
    public void onFailure(String data) {
        DebugLog.log("doLevelWin fail..." + data);
        RankManager.getInstance().requestStarRank("1");
        // The window runs from levelId-1 to levelId+2, clamped to 1 and the max level: levelId 1
        // gives 1..3, levelId 10 with max 10 gives 9..10. A non-numeric levelId throws
        // NumberFormatException.
        RankManager.getInstance().requestScoreRank(Math.max(1, Integer.parseInt(levelId) - 1), Math.min(PlayerData.getMaxLevel(), Integer.parseInt(levelId) + 2));
    }

    @Override
    public void onSuccess(String data) {
        DebugLog.log("doLevelWin success..." + data);
        RankManager.getInstance().requestStarRank("1");
        RankManager.getInstance().requestScoreRank(Math.max(1, Integer.parseInt(levelId) - 1), Math.min(PlayerData.getMaxLevel(), Integer.parseInt(levelId) + 2));
    }
}
