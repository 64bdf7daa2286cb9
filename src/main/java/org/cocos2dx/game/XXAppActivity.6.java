package org.cocos2dx.game;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.bridge.AuthRunnable;
import app.bridge.GameOverDialogTask;
import app.bridge.MainThreadHandler;
import app.game.core.RewardDialogTask;
import app.config.GameConfig;
import app.data.DailyRecord;
import app.data.PlayerData;
import app.prop.ItemCache;
import h.b.a.d.purchase.PurchaseLimits;
import app.request.GameState;
import app.game.core.shop.GiftConfigComparator;
import app.game.core.shop.InfiniteGiftConfig;
import app.game.core.shop.InfiniteGiftManager;
import app.game.core.shop.LevelRegistry;
import app.game.core.shop.ShopItemConfig;
import app.game.core.stats.ActionType;
import app.game.core.stats.AdType;
import app.game.core.stats.StatisticsReporter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.ad.SdkUtils;
import lib.debug.base.log.DebugLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class XXAppActivity extends Cocos2dxActivity {
	
	public static XXAppActivity mThis;                            //当前Activity对象的引用
	public static Handler mHandler = new MainThreadHandler(Looper.getMainLooper()); 	// UI输出线程句柄
	public static SharedPreferences pref;
	public static HashMap<String, Integer> mFuncIDMap;

    public static void requestRechargeData(int mFuncID) {

        Log.i("XXAppActivity", "requestRechargeData:"+mFuncID);
        // Unlike the other entry points, this does not check mFuncIDMap or mThis for null before
        // use.
        mFuncIDMap.put("requestRechargeData",mFuncID);
    	StatisticsReporter.getInstance().report(AdType.Recharge, "", ActionType.Show);
    	
    	final JSONObject object = new JSONObject();
    	object.put("code", 0);
    	object.put("message","");
    	
    	InfiniteGiftManager ig = InfiniteGiftManager.getInstance();
    	
    	JSONArray dataArr = new JSONArray();
	    // Sorts the shared config list in place, so the order sent to Lua is also the order other
	    // users of ig.configs see afterwards.
	    Collections.sort(ig.configs, new GiftConfigComparator(ig));
    	for (InfiniteGiftConfig config : ig.configs) {
    		JSONObject obj = new JSONObject();
    		obj.put("id", config.id);
    		obj.put("diamond", config.diamond);
    		obj.put("name", config.name+"元");
    		String desc = String.valueOf(config.diamond);
    		// The firstPay map may lack an id; a missing entry counts as false, so the regular
    		// bonus is shown, e.g. diamond 60 with bonus 6 gives "60+6".
    		if(DailyRecord.getInstance().firstPay.get(config.id) != null && DailyRecord.getInstance().firstPay.get(config.id)){
    			if(config.firstPayBonus>0){
    				desc = desc + "+" + String.valueOf(config.firstPayBonus);  //如果是首充 就加上首充的奖励
    			}
    		}else{
    			if(config.bonus>0){
    				desc = desc + "+" + String.valueOf(config.bonus);
    			}
    		}
    		obj.put("reward_desc", desc);
    		obj.put("image", config.image);
    		obj.put("is_first_pay",DailyRecord.getInstance().firstPay.get(config.id) != null?DailyRecord.getInstance().firstPay.get(config.id):false);
    		obj.put("first_pay_award",config.firstPayBonus);
    		dataArr.add(obj);
    	}
    	object.put("data",dataArr);
        // Each Lua callback is released right after its single call; calling it again with the
        // same id would not reach Lua.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFuncID, object.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(mFuncID);

    }
    public static void requestShopData(int mFuncID) {
        Log.i("XXAppActivity", "requestShopData:"+mFuncID);
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("requestShopData",  mFuncID);
		}
    	StatisticsReporter.getInstance().report(AdType.Shop, "", ActionType.Show);

		PurchaseLimits purchaseLimits = PurchaseLimits.getInstance();
		// Expired purchase counts are cleared before any count is read, so limits shown below
		// reflect the current period.
		purchaseLimits.resetIfExpired();
		
		JSONObject object = new JSONObject();
		object.put("code", 0);
		object.put("message","");
		
		JSONArray candy = new JSONArray();
		JSONArray ticket = new JSONArray();
		JSONArray adv = new JSONArray();
		JSONObject data = new JSONObject();
		int playerLevel = PlayerData.getInstance().lv;
		
		for (ShopItemConfig config : LevelRegistry.getInstance().getConfigs()) {
			JSONArray types = config.types;
			int limitType = config.productId;
			for (int i = 0; i < types.size(); ++i) {
				int type = types.getIntValue(i);
				int limit = config.values.getIntValue(i);
				// A value of -1 marks a video slot, so the purchase count is looked up under type
				// 999 rather than the configured type, keeping ad counts apart from paid counts.
				if(limit == -1){ //表示是视频
				    type = 999;
                }
				// Counts are keyed by productId and type, so the same product bought with tickets
				// and with candy is limited separately.
				int boughtCount = purchaseLimits.countOf(limitType, type);
				if (playerLevel < config.minLevel)
					continue;
				// shown only after the required product has been bought
				if (config.limitType != -1){
					// A product with a non -1 limitType stays hidden until the player has bought
					// at least one of that product in the same type slot; buying nothing yet hides
					// it.
					if(purchaseLimits.countOf(config.limitType,  type) <= 0) {
						continue;
					}
				}

				// A buy limit of 0 or less means unlimited and is passed to Lua unchanged; a
				// positive limit is sent as the remaining count, e.g. limit 3 with 1 bought sends
				// 2, and 3 bought hides the entry.
				int buy_limit = config.limits.getIntValue(i);  //购买上限
				if (buy_limit > 0) {
					if(boughtCount >= buy_limit){
					    continue;
                    }else{
                        buy_limit -= boughtCount;
                    }
				}
				JSONObject temp = new JSONObject();
				temp.put("productId",(int)config.productId);
				temp.put("id",(int)config.id);
				temp.put("name", config.getName());
				temp.put("type", 0);
				temp.put("desc", "");
				temp.put("value", limit);
				temp.put("buy_limit", buy_limit);
				temp.put("status", 1);
				temp.put("prop", new JSONArray());   //道具
				// Ad entries are checked first, so a video slot goes to "adv" whatever its type;
				// entries whose type is neither 1 nor 2 are built but never sent.
				if(limit == -1){  //用广告购买
					adv.add(temp);
				}else if(type == 1){ //ticket
					ticket.add(temp);
				}else if(type == 2){  //candy
					candy.add(temp);
				}
			}
		}
		
		data.put("candy", candy);
		data.put("ticket",ticket);
		data.put("adv",adv);
		object.put("data", data);
		
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFuncID, object.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(mFuncID);
    }

    public static void requestUserInfo(int mFuncID) {
        Log.i("XXAppActivity", "requestUserInfo:"+mFuncID);
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("userInfo",  mFuncID);
		}
		
		StatisticsReporter.getInstance().reportEvent("启动客户端-游戏开始登录");
		GameState.getInstance().refresh();
		// Login runs on the main thread through AuthRunnable, which receives the callback id and
		// is left to answer Lua itself.
		mHandler.post(new AuthRunnable(mFuncID));

    }

    /**
     * commit() writes synchronously, so the value is on disk when this returns.
     */
    public static void saveLocalKeyValue (final String key, final String Value) {
        SharedPreferences.Editor localEditor = pref.edit();
        localEditor.putString(key, Value);
        localEditor.commit();
    }
    public static void saveLocalKeyValueInt (final String key, final int Value) {
        SharedPreferences.Editor localEditor = pref.edit();
        localEditor.putInt(key, Value);
        localEditor.commit();
    }

    public static void seeAdaddPower(int mFuncID){
        Log.i("XXAppActivity", "seeAdaddPower:"+mFuncID);
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("seeAdaddPower",  mFuncID);
		}
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFuncID, "{\"code\":0,\"message\":\"\",\"data\":{}}");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(mFuncID);
    }

    public static void setVibrator() {
        Log.v("XXAppActivity", "showVibrator()");
        	//不震动
    }

	public static void reviewStatus(int mFuncID, int status) {
        Log.v("XXAppActivity", "reviewStatus()");
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("reviewStatus",  mFuncID);
		}

		String channelId = SdkUtils.getChannel(mThis);

		DebugLog.log("reviewStatus>>>>>>>>>>>>>>>0>"+GameConfig.reviewState+",,"+channelId);
		// Only channel 10576 lets Lua override the review state; every other channel reports the
		// value already in GameConfig.
		if(channelId.equals("10576")){
            GameConfig.reviewState = status;
        }
		DebugLog.log("reviewStatus>>>>>>>>"+GameConfig.reviewState);
		JSONObject object = new JSONObject();
		object.put("status", GameConfig.reviewState);
		object.put("channelId", channelId);
		object.put("show_log",false);
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFuncID, object.toJSONString());
		Cocos2dxLuaJavaBridge.releaseLuaFunction(mFuncID);
    }

    /**
     * Items are added and saved before Lua is told of success, so the reply never reports items
     * that were not stored.
     */
    public static void showBuyItem(final int luaFunc, final Map<Integer, Integer> items, JSONObject data) {
    	for (Integer key : items.keySet()) {
    		ItemCache.getInstance().addItem(key, items.get(key));  //道具
    	}

    	doSave();
        JSONObject jsonObject2 =  new JSONObject();
        jsonObject2.put("code", 0);
        jsonObject2.put("message", "suc");
        jsonObject2.put("data",data);
        DebugLog.log("buyItem:"+jsonObject2.toJSONString());
        javaToLua(luaFunc,jsonObject2.toJSONString());
        JSONArray array = new JSONArray();
		for (Integer key : items.keySet()) {
			JSONObject obj = new JSONObject();
            obj.put("id",key);
            obj.put("num",items.get(key));
            array.add(obj);
		}
        // The reward dialog is posted to the main thread because this bridge call may arrive on
        // the GL thread.
        mHandler.post(new RewardDialogTask(array)); //弹出获得道具的界面
    }
    
    public static void setGameVolume(final boolean bMusic, final boolean bEffect) {
		Log.v("XXAppActivity", "setGameVolume:"+bMusic);
		XXAppActivity activity = mThis;
	}

    public static void showGameRevive(final int challenge_id, final String elim, int luaFunc) {
        Log.v("XXAppActivity", "showGameRevive:"+luaFunc+"，challenge_id:"+challenge_id+"；elims:"+elim);
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("showGameRevive",  luaFunc);
		}
        PlayerData player = PlayerData.getInstance();
        boolean bShow = false;
        // The revive dialog shows while either counter is below its cap (flag under 3 or counter
        // under 2); only when both caps are reached does Lua get result 0 at once.
        bShow = (player.unusedFlag < 3 || player.unusedCounter < 2) ;
        if(bShow){
        	mHandler.post(new GameOverDialogTask(luaFunc));
        } else {
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, "{\"result\": 0,\"step\": 0}");
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
        }
    
    }

}
