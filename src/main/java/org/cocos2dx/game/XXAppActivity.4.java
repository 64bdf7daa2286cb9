package org.cocos2dx.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.game.core.DiamondReviveCallback;
import app.game.core.GoldReviveCallback;
import app.game.core.LuaCallbackRunnable;
import app.bridge.MainThreadHandler;
import app.game.core.OwnedPurchasesCallback;
import app.bridge.PowerUnlimitRunnable;
import app.game.core.RewardPropsRunnable;
import app.game.core.SupTicketAdCallback;
import app.bridge.SupTicketRewardRunnable;
import app.game.core.WithdrawHistoryRunnable;
import app.game.core.ad.AdManager;
import app.game.core.ad.SplashAdRunnable;
import app.game.core.config.DegreeConfig;
import app.game.core.config.DegreeConfigManager;
import app.game.core.config.GuideConfig;
import app.game.core.config.GuideConfigManager;
import app.game.core.config.LevelConfig;
import app.game.core.config.LevelConfigManager;
import app.game.core.config.PropConfig;
import app.game.core.config.PropConfigManager;
import app.game.core.config.PropDetail;
import app.game.core.config.PropDetailManager;
import app.game.core.config.ReviveConfig;
import app.game.core.config.ReviveConfigManager;
import app.game.core.config.TaskConfig;
import app.game.core.config.TaskConfigManager;
import app.game.core.data.ConsumeType;
import app.game.core.data.LevelDataManager;
import app.data.PlayerData;
import app.game.core.data.PlayerLifeData;
import app.data.ReviveType;
import app.game.core.data.bag.BagManager;
import app.game.core.data.bag.PropType;
import app.task.DegreeRewardTask;
import app.game.core.data.task.DegreeTaskManager;
import app.game.core.data.task.DiamondRewardData;
import app.task.TaskCycle;
import app.task.TaskItem;
import app.task.TaskManager;
import app.task.TaskState;
import app.request.ServerApi;
import app.game.core.review.ReviewConfig;
import app.game.core.stats.CheckpointLossPage;
import app.game.core.stats.EventAction;
import app.game.core.stats.EventPosition;
import app.game.core.stats.LossPage;
import app.game.core.stats.RewardSource;
import app.game.core.stats.StatManager;
import d.a.a.b_2;
import d.a.a.e_2;
import app.ad.h_2;
import app.channel.sdk.v;
import d.j.a.d.d_2;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class XXAppActivity extends Cocos2dxActivity {


	public static Handler mHandler = new MainThreadHandler(Looper.getMainLooper());
	public static XXAppActivity mThis;

	public static HashMap<String, Integer> mFuncIDMap;




	public static e_2 getStartPassLevelData(int level_id) {
		if (LevelDataManager.getInstance().isSkyfallHongbaoLevel(level_id)) {
			StatManager.getInstance().logEvent(EventPosition.SkyfallHongbao, "", EventAction.Show);
		}
		LevelConfig levelConfig = LevelConfigManager.getInstance().levels.get(level_id);
		e_2 jsonObject = new e_2();
		e_2 data = new e_2();
		data.put("challenge_id", 1111);
		data.put("is_guide", levelConfig != null ? levelConfig.isGuide : 0);
		data.put("is_skyfall_hongbao", LevelDataManager.getInstance().isSkyfallHongbaoLevel(level_id));
		// When reviewState is 0 the revive cap is a fixed 5; otherwise it is baseCount plus
		// extraCount from the revive config.
		data.put("revive_count_max", ReviewConfig.reviewState == 0 ? 5 : ReviveConfigManager.getInstance().baseCount + ReviveConfigManager.getInstance().extraCount);
		data.put("fail_times", LevelDataManager.getInstance().failTimes);
		data.put("fail_times_max", 2);

		Log.v("getStartPassLevelData",level_id+"");
		b_2 prop_list = new b_2();
		List<PropDetail> all = PropDetailManager.getInstance().getAll();
		GuideConfig tuJiDataResponse = GuideConfigManager.getInstance().getConfig(1);
		GuideConfig tuJiDataResponse2 = GuideConfigManager.getInstance().getConfig(2);
		GuideConfig tuJiDataResponse3 = GuideConfigManager.getInstance().getConfig(3);
		GuideConfig tuJiDataResponse4 = GuideConfigManager.getInstance().getConfig(4);

		for (PropDetail propDetail : all) {
			e_2 jsonObject_1 = new e_2();
			jsonObject_1.put("id", propDetail.id);
			int state = 0;
			if (propDetail.id == 2) {
				// Props without a guide entry (any id other than 2, 4, 5, 8) keep state 0; the
				// guide configs 1 to 4 are read unchecked, so a missing config would throw here
				// only when the matching prop is present.
				state = getGuideStateByIdAndLv(tuJiDataResponse.guideId, level_id);
				if (state == 2) {

					if (PlayerData.getInstance().guideShownProp2 == 1) {
						state = 1;
					}else{
						PlayerData.getInstance().guideShownProp2 = 1;
					}

				}
			}

			if (propDetail.id == 4) {
				state = getGuideStateByIdAndLv(tuJiDataResponse2.guideId, level_id);
				if (state == 2) {

					if (PlayerData.getInstance().guideShownProp4 == 1) {
						state = 1;
					}else{
						PlayerData.getInstance().guideShownProp4 = 1;
					}
				}
			}

			if (propDetail.id == 5) {
				state = getGuideStateByIdAndLv(tuJiDataResponse3.guideId, level_id);
				if (state == 2) {

					if (PlayerData.getInstance().guideShownProp5 == 1) {
						state = 1;
					}else{
						PlayerData.getInstance().guideShownProp5 = 1;
					}
				}
			}

			if (propDetail.id == 8) {
				state = getGuideStateByIdAndLv(tuJiDataResponse4.guideId, level_id);
				if (state == 2) {

					// A guide state of 2 is reported only on the first visit for each of props 2,
					// 4, 5 and 8; the flag set here turns later visits into state 1, so this
					// method has a side effect on PlayerData and calling it twice changes the
					// result.
					if (PlayerData.getInstance().guideShownProp8 == 1) {
						state = 1;
					}else{
						PlayerData.getInstance().guideShownProp8 = 1;
					}
				}
			}
			Log.v("getStartPassLevelData",propDetail.id+"------"+level_id+"------"+state);
			jsonObject_1.put("guide_status", state);

			int propNum = BagManager.getInstance().getPropCount(propDetail.id);
			// A negative bag count is clamped to 0 before being sent to Lua.
			propNum = propNum > 0 ? propNum : 0;
			jsonObject_1.put("num", propNum);

			// Every prop always carries exactly two buy options, even if the second type and value
			// are unset in the config.
			b_2 buyArray = new b_2();
			e_2 buyObject = new e_2();
			buyObject.put("buy_type", propDetail.buyType);
			buyObject.put("buy_need_value", propDetail.buyNeedValue);
			e_2 buyObject2 = new e_2();
			buyObject2.put("buy_type", propDetail.buyType2);
			buyObject2.put("buy_need_value", propDetail.buyNeedValue2);
			buyArray.add(buyObject);
			buyArray.add(buyObject2);
			jsonObject_1.put("buy", buyArray);
			prop_list.add(jsonObject_1);
		}
		data.put("prop_list", prop_list);
		jsonObject.put("code", 0);
		jsonObject.put("message", "success");
		jsonObject.put("data", data);
		return jsonObject;
	}

	/**
	 * 领取超级提现券
	 * @param luaFunctionId
	 * @param requestLockAdFirst
	 * @param canReceiveDoubleReward 是否领取双倍奖励
	 */
	public static void getSupTicketReward(int luaFunctionId, boolean requestLockAdFirst, boolean canReceiveDoubleReward) {


		Log.v("XXAppActivity", "getSupTicketReward:" + luaFunctionId+requestLockAdFirst+canReceiveDoubleReward);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("getSupTicketReward", luaFunctionId);
			if(canReceiveDoubleReward){
				// 每三次领取展示一次广告
				if (AdManager.showCount % 3 == 1) {
					AdManager.showInterstitialAd(mThis, new SupTicketAdCallback(luaFunctionId));
				} else {
					_getSupTicketReward(luaFunctionId, 0);
				}

				AdManager.showCount++;
				return;
			}

			// The lock-ad path logs stats and defers the reward to the main thread; the direct
			// path passes 1 instead of 0.
			if(requestLockAdFirst){
				StatManager.getInstance().logRewardSource(RewardSource.SupTicketReward);
				StatManager.getInstance().logCheckpointLoss(CheckpointLossPage.SupTicketReward);
				StatManager.getInstance().logEvent(EventPosition.SupTicketReward,"", EventAction.Click);
				mHandler.post(new SupTicketRewardRunnable(luaFunctionId));
			}else {

				_getSupTicketReward(luaFunctionId, 1);
			}

		}
	}

	/**
	 * 领取任务奖励
	 * @param luaFunctionId
	 * @param reward_type
	 * @param task_item_id
	 * @param ad_type
	 */
	public static void getTaskReward(int luaFunctionId, int reward_type, int task_item_id, boolean ad_type) {

		Map<Integer, Integer> reward_prop = new HashMap<>();
		Map<Integer, Integer> degree_prop = new HashMap<>();
		Integer tickets = 0;
		Integer golds = 0;

		// If the config is missing or canReceive is false, golds, tickets and both maps stay at
		// zero or empty, so the rest of the method still grants nothing, calls the server and
		// answers Lua with an empty reward.
		int taskID = 0;
		if (reward_type == 1 || reward_type == 3 || reward_type == 5) {
			TaskConfig config_daily_item = TaskConfigManager.getInstance().configs.get(task_item_id);
			if (config_daily_item != null) {
				if (TaskManager.getInstance().canReceive(task_item_id)) {
					taskID = config_daily_item.id;
					golds = config_daily_item.getGold();
					tickets = config_daily_item.getTicket();
					reward_prop = config_daily_item.getRewardProps();
					degree_prop = config_daily_item.degreeItems;
				}
			}
		} else if (reward_type == 2) {
			DegreeConfig config_degree_item = DegreeConfigManager.getInstance().configs.get(task_item_id);
			if (config_degree_item != null) {
				if (DegreeTaskManager.getInstance().canReceive(task_item_id)) {
					taskID = config_degree_item.taskId;

					golds = config_degree_item.getGold();
					tickets = config_degree_item.getTicket();
					reward_prop = config_degree_item.getRewardProps();
					degree_prop = config_degree_item.degreeItems;
				}
			}
		} else if (reward_type == 4) {
			DegreeConfig config_degree_item = DegreeConfigManager.getInstance().configs.get(task_item_id);
			if (config_degree_item != null) {
				if (DegreeTaskManager.getInstance().canReceive(task_item_id)) {
					taskID = config_degree_item.taskId;

					golds = config_degree_item.getGold();
					tickets = config_degree_item.getTicket();
					reward_prop = config_degree_item.getRewardProps();
					degree_prop = config_degree_item.degreeItems;
				}
			}
		} else if (reward_type == 6) {
			// Type 6 ignores task_item_id for the config lookup and uses the current degree
			// config, but still checks canReceive with task_item_id.
			DegreeConfig config_degree_item = DegreeConfigManager.getInstance().getCurrentConfig();
			if (config_degree_item != null) {
				if (DegreeTaskManager.getInstance().canReceive(task_item_id)) {
					taskID = config_degree_item.taskId;

					golds = config_degree_item.getGold();
					tickets = config_degree_item.getTicket();
					reward_prop = config_degree_item.getRewardProps();
					degree_prop = config_degree_item.degreeItems;
				}
			}
		}

		// Doubling mutates the maps returned by the config getters in place when they hand back
		// shared instances. Example: 50 gold with ad_type becomes 100. Tickets are doubled and
		// reported but never added to the player here.
		if (ad_type) {
			golds = golds * 2;
			tickets = tickets * 2;
			for (Integer file : reward_prop.keySet()) {
				reward_prop.put(file, (reward_prop.get(file)) * 2);
			}
			for (Integer file : degree_prop.keySet()) {
				degree_prop.put(file, (degree_prop.get(file)) * 2);
			}
		}

		PlayerData.getInstance().addGold(golds);

		BagManager.getInstance().addProps(reward_prop);

		// Types 1 and 5 share the daily task endpoint, 3 uses the weekly one; 2 and 6 both use
		// receiveDegreeReward, 6 with the current config's taskId.
		if ((reward_type == 1) || (reward_type == 5)) {
			ServerApi.getInstance(mThis).receiveTaskReward(String.valueOf(task_item_id), ad_type);
		} else if (reward_type == 3) {
			ServerApi.getInstance(mThis).receiveWeekTaskReward(String.valueOf(task_item_id), ad_type);
		} else if (reward_type == 2) {
			ServerApi.getInstance(mThis).receiveDegreeReward(String.valueOf(task_item_id));
		} else if (reward_type == 4) {
			ServerApi.getInstance(mThis).receiveWeekDegreeReward(String.valueOf(task_item_id));
		} else if (reward_type == 6) {
			DegreeConfig config_degree_item = DegreeConfigManager.getInstance().getCurrentConfig();
			if (config_degree_item != null) {
				ServerApi.getInstance(mThis).receiveDegreeReward(String.valueOf(config_degree_item.taskId));
			}
		}


		e_2 resultJson = new e_2();
		resultJson.put("code", 0);
		resultJson.put("message", "suc");

		e_2 dataJson = new e_2();
		dataJson.put("finish_num", TaskManager.getInstance().getFinishCount());
		dataJson.put("gold", golds);
		dataJson.put("ticket", tickets);

		b_2 jsonArrProp = new b_2();
		for (Integer file : reward_prop.keySet()) {
			e_2 jsonObject = new e_2();
			jsonObject.put("id", file);
			jsonObject.put("num", reward_prop.get(file));
			jsonArrProp.add(jsonObject);
		}
		dataJson.put("prop", jsonArrProp);

		dataJson.put("is_double", 0);
		dataJson.put("daily_tips", TaskManager.getInstance().hasDailyTips());
		dataJson.put("week_tips", TaskManager.getInstance().hasWeekTips());
		resultJson.put("data", dataJson);

		d_2.a("resultJson=" + resultJson.toJSONString());

		// With ad_type the Lua callback is neither called nor released here, so the caller of the
		// ad path owns the callback.
		if (!ad_type) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, resultJson.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
		}

		// Save runs after the Lua reply so the reply is not delayed by persistence.
		doSave();

		b_2 jsonArrPropReward = new b_2();
		for (Integer file : degree_prop.keySet()) {
			// Degree points are excluded from the reward popup list; only real props are shown.
			if (file != PropType.Degree.getType()) {
				e_2 jsonObject = new e_2();
				jsonObject.put("id", file);
				jsonObject.put("num", degree_prop.get(file));
				jsonArrPropReward.add(jsonObject);
			}
		}
		mHandler.post(new RewardPropsRunnable(jsonArrPropReward));
	}


	/**
	 * 领取任务的奖励
	 * @param luaFunctionId
	 * @param taskType
	 * @param taskId
	 */
	public static void getTaskRewardLua(int luaFunctionId, int taskType, int taskId) {
		Log.v("XXAppActivity", "getTaskRewardLua:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("getTaskRewardLua", luaFunctionId);
			if (taskType == 6) {

				// Diamond degree rewards can be claimed once; a second request is rejected before
				// any grant.
				if (DiamondRewardData.getInstance().degreeRewardReceived) {
					e_2 jsonObject = new e_2();
					failResultToLua(luaFunctionId,
							"钻石奖励已经领取，不能重复领取");
					return;
				}
			}
			getTaskReward(luaFunctionId, taskType, taskId, false);

		}
	}


	/**
	 * Lists every prop id in the bag; a prop without a config is still sent with empty name and
	 * description, and end_time and surplus_time are always 0.
	 */
	public static void getUserBagData(int luaFunctionId) {
		Log.v("XXAppActivity", "getUserBagData:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("getUserBagData", luaFunctionId);
			e_2 jsonObject = new e_2();
			jsonObject.put("code", 0);
			jsonObject.put("message", "");
			e_2 dataJson = new e_2();
			b_2 jsonArrProps = new b_2();

			for (Integer file : BagManager.getInstance().items.keySet()) {
				PropConfig propConfig = PropConfigManager.getInstance().getConfig(file);
				e_2 jsonProp = new e_2();
				jsonProp.put("id", file);
				jsonProp.put("name", propConfig != null ? propConfig.name : "");
				jsonProp.put("desc", propConfig != null ? propConfig.desc : "");
				jsonProp.put("end_time", 0);
				jsonProp.put("surplus_time", 0);
				jsonProp.put("num", BagManager.getInstance().getPropCount(file));
				jsonArrProps.add(jsonProp);
			}
			dataJson.put("packet_list", jsonArrProps);
			jsonObject.put("data", dataJson);
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, jsonObject.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
		}
	}

	public static void getWeekTaskData(int luaFunctionId) {
		Log.v("XXAppActivity", "getWeekTaskData:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("getWeekTaskData", luaFunctionId);
			StatManager.getInstance().logEvent(EventPosition.WeekTask, "", EventAction.Show);
			e_2 jsonObject = new e_2();
			jsonObject.put("code", 0);
			jsonObject.put("message", "suc");
			e_2 dataJson = new e_2();
			int finishCount = 0;
			// finish_num counts only Rewarded week tasks, not merely completed ones.
			for (TaskItem weekTaskItem : TaskManager.getInstance().getWeekTasks()) {
				if (weekTaskItem.state == TaskState.Rewarded) {
					finishCount++;
				}
			}
			dataJson.put("finish_num", finishCount);
			dataJson.put("total_num", TaskManager.getInstance().getWeekTasks().size());
			dataJson.put("total_degree", TaskManager.getInstance().getTotalDegree());

			b_2 jsonArrSpeedProgess = new b_2();
			for (int pos = 0; pos < DegreeTaskManager.getInstance().getTasks().size(); pos++) {
				DegreeRewardTask degree_reward_task = (DegreeRewardTask) DegreeTaskManager.getInstance().getTasks().get(pos);
				DegreeConfig degreeItem = DegreeConfigManager.getInstance().getConfig(degree_reward_task.degreeId);
				// Only degree tasks whose cycle is weekly are included; entries without a config
				// are skipped.
				if (degreeItem != null && degreeItem.cycle == TaskCycle.Week.getType()) {
					e_2 jsonProgressInfo = new e_2();
					jsonProgressInfo.put("task_num", degree_reward_task.degreeId);
					jsonProgressInfo.put("need", degree_reward_task.targetNum);
					jsonProgressInfo.put("gold", degreeItem.getGold());
					jsonProgressInfo.put("ticket", degreeItem.getTicket());
					jsonProgressInfo.put("is_double", 0);
					jsonProgressInfo.put("actentryid", "");
					jsonProgressInfo.put("materialid", "");
					jsonProgressInfo.put("n_cashReward", degreeItem.cashReward);
					jsonProgressInfo.put("status", degree_reward_task.state.getState());
					jsonArrSpeedProgess.add(jsonProgressInfo);
				}
			}
			dataJson.put("speed_progress_list", jsonArrSpeedProgess);

			b_2 jsonArrWeekList = new b_2();
			for (int pos = 0; pos < TaskManager.getInstance().getWeekTasks().size(); pos++) {
				TaskItem weekTaskItem = (TaskItem) TaskManager.getInstance().getWeekTasks().get(pos);
				TaskConfig taskConfigItem = TaskConfigManager.getInstance().getConfig(weekTaskItem.taskId);
				if (taskConfigItem != null) {
					e_2 jsonObjectItem = new e_2();
					jsonObjectItem.put("task_num", weekTaskItem.taskId);
					jsonObjectItem.put("name", taskConfigItem.name);
					jsonObjectItem.put("finish", weekTaskItem.progress);
					jsonObjectItem.put("need", taskConfigItem.need);
					jsonObjectItem.put("gold", taskConfigItem.getGold());
					jsonObjectItem.put("ticket", taskConfigItem.getTicket());
					jsonObjectItem.put("degree", taskConfigItem.degree);
					// Week tasks are always marked doublable, unlike degree progress entries.
					jsonObjectItem.put("is_double", 1);
					jsonObjectItem.put("actentryid", String.valueOf(taskConfigItem.id));
					jsonObjectItem.put("materialid", "");
					jsonObjectItem.put("status", weekTaskItem.state.getState());
					jsonArrWeekList.add(jsonObjectItem);
				}
			}
			dataJson.put("week_list", jsonArrWeekList);

			jsonObject.put("data", dataJson);
			d_2.a("resultJson=" + jsonObject.toJSONString());
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, jsonObject.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
		}
	}

	public static void getWithDrawHistory(int luaFunctionId) {
		mHandler.post(new WithdrawHistoryRunnable(luaFunctionId));
	}

	public static void gotoResume(int luaFunctionId) {
		Log.v("XXAppActivity", "gotoResume:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("gotoResume", luaFunctionId);
			e_2 resultJson = new e_2();
			resultJson.put("code", 0);
			resultJson.put("message", "");
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, resultJson.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
		}
	}

	/**
	 * Sets the shared static instance only once, so a recreated activity keeps the first instance
	 * in mThis.
	 */
	private void initData() {
		if (mThis == null) {
			mThis = this;
		}

		if (mFuncIDMap == null)
			mFuncIDMap = new HashMap<String, Integer>();




		// 开屏广告
		final Activity activity = mThis;
		Log.e("xx","开屏广告 start====");
		// The splash ad is posted to the UI thread of the stored instance.
		activity.runOnUiThread(new SplashAdRunnable(activity));


	}


	public static void isNotLimitPower(int luaFunctionId) {
		Log.v("XXAppActivity", "isNotLimitPower:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("isNotLimitPower", luaFunctionId);

			PlayerLifeData playerLifeData = PlayerLifeData.getInstance();
			// Two limits gate the unlimited-energy video: none may be active, and at most 2 grants
			// per day (count 2 or more is refused).
			if (playerLifeData.getUnlimitedLeft() > 0) {
				failResultToLua(luaFunctionId,
						"当前已是无限体力状态，小伙伴抓紧通关哦。");
				return;
			}

			if (playerLifeData.dailyUnlimitCount >= 2) {
				failResultToLua(luaFunctionId,
						"今日无限体力次数已达上限。");
				return;
			}

			StatManager.getInstance().logEvent(EventPosition.Energy, "无限体力", EventAction.Click);
			AdManager.showVideoAd(mThis, EventPosition.Energy, "无限体力", new PowerUnlimitRunnable(luaFunctionId));
		}
	}


	/**
	 * Withdrawal is disabled only when h_2.c returns that one value; mThis must be set before
	 * calling.
	 */
	public static boolean isOpenWithdraw() {

		return !h_2.c((Context)mThis).equals("10548");

	}

	/**
	 * javaToLua
	 *
	 * @param luaFunctionId   函数ID
	 * @param strData 传入lua的数据
	 */
	public static void javaToLua(final int luaFunctionId, final String strData) {
		// Lua callbacks must run on the GL thread; mThis must be non-null or this throws.
		mThis.runOnGLThread(new LuaCallbackRunnable(strData, luaFunctionId));
	}



	/**
	 * Lua is answered with an empty string and the callback released, so each luaId may be used
	 * once.
	 */
	public static void lossCheckpointViewLog(int luaId, int type) {
		d_2.a("关卡流失页面日志", "luaFunctionId = " + luaId + ";type = " + type);
		StatManager.getInstance().logCheckpointLoss(CheckpointLossPage.fromType(type));
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaId, "");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaId);
	}

	public static void lossViewLog(int luaId, int type) {
		d_2.a("除关卡流失页面日志", "luaFunctionId = " + luaId + ";type = " + type);
		StatManager.getInstance().logLoss(LossPage.fromType(type));
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaId, "");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaId);
	}

	public static void newRevive(int revive_type, int cur_checkpoint_id, int luaFunctionId) {
		Log.v("XXAppActivity", "newRevive:" + luaFunctionId + "，reviveType:" + revive_type + "；step:" + cur_checkpoint_id);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("newRevive", luaFunctionId);
			int currencyType = 0;
			int sumCount = 0;
			if(revive_type == ReviveType.CostDiamond.getType()) {
				currencyType=2;
				// The diamond cost is looked up for the next revive number (counter plus 1); if no
				// config exists the cost sent is 0.
				ReviveConfig cfg = ReviveConfigManager.getInstance().getConfig(PlayerData.getInstance().unusedCounterTwo + 1);
				if (cfg != null) {
					sumCount = cfg.diamondCost;
				}
			}else if (revive_type == ReviveType.CostGold.getType()) {
				currencyType = 1;
				StatManager.getInstance().logEvent(EventPosition.Revive, "", EventAction.Click);
				AdManager.showVideoAd(mThis, EventPosition.Revive, "", new GoldReviveCallback(revive_type, cur_checkpoint_id, luaFunctionId));

			}
			// Spending happens on the server and the revive is completed in the callback, not in
			// this method.
			if(revive_type == ReviveType.CostDiamond.getType()) {
				ServerApi.getInstance(mThis).spendCurrency(ConsumeType.Revive.getType(), currencyType, sumCount, new DiamondReviveCallback(luaFunctionId, revive_type, cur_checkpoint_id));
			}
		}
	}

	public static void obtainOwnedPurchases() {
		v.a().a(mThis, new OwnedPurchasesCallback());
	}




}
