/*
 * Turns the server reply to an item purchase into a Lua result. Only a non-empty body whose "ret"
 * is 0 hands the items and JSON to showBuyItem. An empty body, a nonzero ret or a request failure
 * all send the same purchase-failed message.
 */
package app.bridge;

import java.util.Map;

import app.net.api.callback.RankCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.game.XXAppActivity;

public final class BuyItemResultCallback implements RankCallback {
	public final int luaHandler;
	public final Map items;
	public final JSONObject json;
	
	public BuyItemResultCallback(int handler, Map items, JSONObject json)
	{
		luaHandler = handler;
		this.items = items;
		this.json = json;
	}
	
	@Override
	public void onSuccess(String response)
	{
		if (!response.equals("")) {
			JSONObject jsonObject = JSON.parseObject(response);
			// getIntValue yields 0 when "ret" is absent, so a body without that field counts as
			// success.
			int ret = jsonObject.getIntValue("ret");
			if (ret == 0) {
				XXAppActivity.showBuyItem(luaHandler, items, json);
			} else {
				XXAppActivity.failResultToLua(luaHandler, "购买失败，请重试");
			}
		} else {
			XXAppActivity.failResultToLua(luaHandler, "购买失败，请重试");
		}
	}
	
	@Override
	public void onFailure(String response)
	{
		XXAppActivity.failResultToLua(luaHandler, "购买失败，请重试");
	}
}
