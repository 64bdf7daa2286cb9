package app.net.api;

import app.net.api.callback.RankCallback;
import app.ad.SdkUtils;
import android.content.Context;
import app.util.DisplayUtils;
import app.text.TextBuilder;

import java.util.Map;

/**
 * Class used to interact with the API.
 */
public class ApiClient {

	public Context context;

	/**
	 * Constructs an ApiClient with the given Context.
	 * 
	 * @param context The Context to use.
	 */
	public ApiClient(Context context) {
		this.context = context;
		ApiRequests.readSettings(context);
	}

	/**
	 * Sends a POST request to fetch the withdrawal information.
	 * 
	 * @param params   The params to send.
	 * @param callback The callback to use.
	 */
	public void fetchWithdrawInfo(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.withdrawInfoPath;
		ApiRequests.postRequest(params, new WithdrawInfoCallback(this, callback), url);
	}

	/**
	 * Sends a POST request to save user data.
	 * 
	 * @param params   The params to send.
	 * @param callback The callback to use.
	 */
	public void saveData(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.dataSavePath;
		ApiRequests.postRequest(params, new DataSaveCallback(this, callback), url);
	}

	/**
	 * Sends a POST request to fetch the level random data.
	 * 
	 * @param params   The params to send.
	 * @param callback The callback to use.
	 */
	public void fetchLevelRandom(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.levelRndPath;
		ApiRequests.postRequest(params, new LevelRndCallback(this, callback), url);
	}

	/**
	 * Sends a POST request to delete the social data.
	 * 
	 * @param params   The params to send.
	 * @param callback The callback to use.
	 */
	public void deleteSocial(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.socialDeletePath;
		ApiRequests.postRequest(params, new SocialDeleteCallback(this, callback), url);
	}

	/**
	 * Sends a POST request to fetch the star gift data.
	 * 
	 * @param params   The params to send.
	 * @param callback The callback to use.
	 */
	public void fetchStarGift(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.starGiftPath;
		ApiRequests.postRequest(params, new StarGiftCallback(this, callback), url);
	}

	/**
	 * Sends a POST request to fetch the weekly task data.
	 * 
	 * @param params   The params to send.
	 * @param callback The callback to use.
	 */
	public void fetchWeeklyTask(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.weeklyTaskPath;
		ApiRequests.postRequest(params, new WeeklyTaskCallback(this, callback), url);
	}

	/**
	 * Sends a POST request to report a watched ad.
	 * 
	 * @param params The params to send.
	 */
	public void watchAd(Map<String, String> params) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.watchAdPath;
		ApiRequests.postRequest(params, new WatchAdCallback(this), url);
	}

	/**
	 * Sends a POST request to buy an item by redbag.
	 * 
	 * @param params   The params to send.
	 * @param callback The callback to use.
	 */
	public void buyItemByRedbag(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.redbagShopPath;
		ApiRequests.postRequest(params, new BuyItemCallback(this, callback), url);
	}

	/**
	 * Check the event log.
	 * 
	 * @param params   The parameters for the request.
	 * @param callback The callback to use.
	 */
	public void checkEventLog(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.eventLogCheckPath;
		ApiRequests.postRequest(params, new EventLogCheckCallback(this, callback), url);
	}

	/**
	 * Fetches the shop cost from the given parameters.
	 * 
	 * @param params   The parameters
	 * @param callback The callback
	 */
	public void fetchShopCost(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.shopCostPath;
		ApiRequests.postRequest(params, new ShopCostCallback(this, callback), url);
	}

	/**
	 * Fetches the daily activity from the given parameters.
	 * 
	 * @param params   The parameters
	 * @param callback The callback
	 */
	public void fetchDailyActivity(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.dailyActivityPath;
		ApiRequests.postRequest(params, new DailyActivityCallback(this, callback), url);
	}

	/**
	 * Fetches the daily gift from the given parameters.
	 * 
	 * @param params   The parameters
	 * @param callback The callback
	 */
	public void fetchDailyGift(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.dailyGiftPath;
		ApiRequests.postRequest(params, new DailyGiftCallback(this, callback), url);
	}

	/**
	 * Fetches the daily signIn from the given parameters.
	 * 
	 * @param params   The parameters
	 * @param callback The callback
	 */
	public void fetchDailySign(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.dailySignPath;
		ApiRequests.postRequest(params, new DailySignCallback(this, callback), url);
	}

	/**
	 * Fetches the daily task from the given parameters.
	 * 
	 * @param params   The parameters
	 * @param callback The callback
	 */
	public void fetchDailyTask(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.dailyTaskPath;
		ApiRequests.postRequest(params, new DailyTaskCallback(this, callback), url);
	}

	/**
	 * Fetches the weekly activity from the given parameters.
	 * 
	 * @param params   The parameters
	 * @param callback The callback
	 */
	public void fetchWeeklyActivity(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.weeklyActivityPath;
		ApiRequests.postRequest(params, new WeeklyActivityCallback(this, callback), url);
	}

	/**
	 * Uploads event log
	 *
	 * @param params   The params
	 * @param callback The callback
	 */
	public void uploadEventLog(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.eventLogPath;
		ApiRequests.postRequest(params, new EventLogCallback(this, callback), url);
	}

	/**
	 * Fetches the invited info
	 * 
	 * @param params   The params
	 * @param callback The callback
	 */
	public void fetchInvitedInfo(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.invitedInfoPath;
		ApiRequests.postRequest(params, new InvitedInfoCallback(this, callback), url);
	}

	/**
	 * Fetches version info
	 * 
	 * @param params   The params
	 * @param callback The callback
	 */
	public void fetchVersionInfo(Map<String, String> params, RankCallback callback) {
		String url = "";
		VersionInfoCallback api = new VersionInfoCallback(this, callback);
		String channel = SdkUtils.readChannel(this.context);
		if (channel.equals("10548")) {
			url = ApiRequests.updateCdn + "mryxxl2/apk/version_info" +
					".json";
		} else if (channel.equals("10584") || channel.equals("10596")) {
			url = ApiRequests.updateCdn + "mryxxl/apk/oppo" +
					"/version_info.json";
		} else if (channel.equals("10585")) {
			url = ApiRequests.updateCdn + "mryxxl/apk/vivo" +
					"/version_info.json";
		} else if (channel.equals("10587")) {
			url = ApiRequests.updateCdn + "mryxxl/apk/xiaomi" +
					"/version_info.json";
		} else if (channel.equals("10589")) {
			url = ApiRequests.updateCdn + "mryxxl/apk/huawei" +
					"/version_info.json";
		} else if (channel.equals("10599")) {
			url = ApiRequests.updateCdn + "mryxxl/apk/taptap" +
					"/version_info.json";
		} else if (channel.equals("10600")) {
			url = ApiRequests.updateCdn + "mryxxl/apk/google" +
					"/version_info.json";
		} else {
			url = ApiRequests.updateCdn + "mryxxl/apk/version_info" +
					".json";
		}
		ApiRequests.getRequest(api, url);
	}

	/**
	 * Fetches the config version
	 *
	 * @param params   The params
	 * @param callback The callback
	 */
	public void fetchConfigVersion(Map<String, String> params, RankCallback callback) {
		StringBuilder builder = TextBuilder.of(ApiRequests.configCdn);
		String url = "";
		ConfigVersionCallback api = new ConfigVersionCallback(this, callback);
		String channel = SdkUtils.readChannel(this.context);
		if (channel.equals("10584") || channel.equals("10585") || channel.equals("10587") || channel.equals(
				"10589") || channel.equals("10596") || channel.equals("10599") || channel.equals("10600")) {
			url = "config_pay_version/all_12.json";
		} else {
			url = "config_hongbao_version/all_11.json";
		}
		url = builder.append(url).append("?").append(DisplayUtils.currentDate().getTime()).toString();
		ApiRequests.getRequest(api, url);
	}

	/**
	 * Fetches the redbag level
	 * 
	 * @param params   The params
	 * @param callback The callback
	 */
	public void fetchRedbagLevel(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.redbagLevelPath;
		ApiRequests.postRequest(params, new RedbagLevelCallback(this, callback), url);
	}

	/**
	 * 获取服务器时间戳
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void fetchTimestamp(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.timestampPath;
		ApiRequests.postRequest(params, new ServerDataCallback(this, callback), url);
	}

	/**
	 * 获取邀请码
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void fetchInviteCode(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.inviteCodePath;
		ApiRequests.postRequest(params, new InviteCodeCallback(this, callback), url);
	}

	/**
	 * 获取关卡红包
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void fetchLevelRedbag(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.levelRedbagPath;
		ApiRequests.postRequest(params, new LevelRedbagCallback(this, callback), url);
	}

	/**
	 * 获取关卡胜利数据
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void fetchLevelWin(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.levelWinPath;
		ApiRequests.postRequest(params, new LevelWinCallback(this, callback), url);
	}

	/**
	 * 登录
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void login(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.loginPath;
		ApiRequests.postRequest(params, new LoginCallback(this, callback), url);
	}

	/**
	 * 查询数据
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void queryData(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.dataQueryPath;
		ApiRequests.postRequest(params, new DataQueryCallback(this, callback), url);
	}

	/**
	 * 获取关卡排行榜
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void fetchLevelRank(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.rankLevelPath;
		ApiRequests.postRequest(params, new RankLevelCallback(this, callback), url);
	}

	/**
	 * 获取分数排行榜
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void fetchScoreRank(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.rankScorePath;
		ApiRequests.postRequest(params, new RankScoreCallback(this, callback), url);
	}

	/**
	 * 充值
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void recharge(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.rechargePath;
		ApiRequests.postRequest(params, new RechargeCallback(this, callback), url);
	}

	/**
	 * 获取充值数据
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void fetchRechargeInfo(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.rechargeInfoPath;
		ApiRequests.postRequest(params, new RechargeInfoCallback(this, callback), url);
	}

	/**
	 * 提现
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void withdraw(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.withdrawPath;
		ApiRequests.postRequest(params, new WithdrawCallback(this, callback), url);
	}

	/**
	 * 获取提现记录
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void fetchWithdrawHistory(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.withdrawHistoryPath;
		ApiRequests.postRequest(params, new WithdrawHistoryCallback(this, callback), url);
	}

	/**
	 * 登录认证
	 * 
	 * @param params   请求参数
	 * @param callback 回调
	 */
	public void authenticateLogin(Map<String, String> params, RankCallback callback) {
		String url = ApiRequests.urlPrefix + ApiRequests.baseUrl + ApiPaths.loginAuthPath;
		ApiRequests.postRequest(params, new AuthLoginCallback(this, callback), url);
	}

}
