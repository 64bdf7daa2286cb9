/*
 * Opens the revive dialog. ReviveDialog, with the remaining ad and free counts, is used unless
 * GameConfig.reviewState is 1, in which case ReviewReviveDialog is used. Each one reports through
 * a callback that keeps this task's Lua handler. Exceptions are only printed.
 */
package app.bridge;

import android.app.Dialog;

import app.data.PlayerData;
import app.config.GameConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.game.ui.ReviewReviveDialog;
import app.game.ui.ReviveDialog;
import app.game.ui.util.DebugLog;

import org.cocos2dx.game.XXAppActivity;

public final class ReviveDialogTask implements Runnable {
	public final int luaHandler;
	
	public ReviveDialogTask(int luaHandler)
	{
		this.luaHandler = luaHandler;
	}
	
	@Override
	public void run()
	{
		if (GameConfig.reviewState != 1) {
			try {
				JSONObject data = new JSONObject();
				// Remaining counts come from fixed totals of 3 ad and 2 free revives; for example,
				// one ad revive used gives adCount 2.
				data.put("adCount", 3 - PlayerData.getInstance().adReviveTimes);
				data.put("freeCount", 2 - PlayerData.getInstance().freeReviveTimes);
				ReviveDialog dialog = new ReviveDialog(XXAppActivity.mThis, new ReviveResultCallback(this));
				String countsJson = data.toJSONString();
				DebugLog.log("GameOver2View==" + countsJson);
				// The counts are serialized, logged and parsed back, so the dialog gets the same
				// values computed above.
				JSONObject counts = JSON.parseObject(countsJson);
				dialog.adCount = counts.getIntValue("adCount");
				dialog.freeCount = counts.getIntValue("freeCount");
				dialog.setCancelable(false);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				Dialog dialog = new ReviewReviveDialog(XXAppActivity.mThis, new ReviewReviveResultCallback(this));
				dialog.setCancelable(false);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
}
