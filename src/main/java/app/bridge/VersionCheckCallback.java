/*
 * Compares the server's latest versionCode with the running version. When the server's is newer,
 * it asks the activity to show an update built from the package URL and APK name, forced when
 * "force" is 1.
 */
package app.bridge;

import app.net.api.callback.RankCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.game.ui.util.DebugLog;
import app.text.TextBuilder;

import org.cocos2dx.game.XXAppActivity;

public class VersionCheckCallback implements RankCallback {
	
	public final XXAppActivity activity;
	public final int currentVersion;
	
	public VersionCheckCallback(XXAppActivity activity, int currentVersion)
	{
		this.activity = activity;
		this.currentVersion = currentVersion;
	}
	
	@Override
	public void onSuccess(String response)
	{
		DebugLog.log("getLatestApk success..." + response);
		JSONObject json = JSON.parseObject(response);
		// A missing versionCode reads as 0 and prompts nothing against a positive current version;
		// for example, 12 against 11 does prompt.
		int version = json.getIntValue("versionCode");
		boolean isForce = json.getIntValue("force") == 1;
		if (isForce)
			DebugLog.log("强制更新app", version + "");
		else DebugLog.log("非强制更新app", version + "");
		// 如果当前的版本比较老, 就提示更新
		if (version > currentVersion) {
			// The two parts are joined with no separator, so packageUrl must already end with any
			// needed one.
			String upgradeUrl = json.getString("packageUrl") + json.getString("apkName");
			activity.showUpdateGame(upgradeUrl, isForce);
		}
	}
	
	@Override
	public void onFailure(String response)
	{
		TextBuilder.log("getLatestApk fail...", response);
	}
}
