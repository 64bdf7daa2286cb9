/*
 * Endpoint path suffixes for the POST calls in ApiClient. Each one is appended to
 * ApiRequests.urlPrefix + ApiRequests.baseUrl to form the request URL. The version-info and
 * config-version requests use none of these, because they build CDN URLs instead. The fields are
 * non-final statics, so any reassignment changes every URL built after it.
 */
package app.net.api;

public class ApiPaths {
	public static String socialDeletePath = "/social/delete";
	public static String rechargeInfoPath = "/shop/recharge/info";
	public static String rechargePath = "/shop/recharge";
	public static String shopCostPath = "/shop/cost";
	public static String eventLogCheckPath = "/eventlog/check";
	public static String timestampPath = "/timestamp";
	/**
	 * Empty, so login posts to urlPrefix + baseUrl with nothing appended.
	 */
	public static String loginPath = "";
	public static String loginAuthPath = "/login/auth";
	public static String dataSavePath = "/data/save";
	public static String dataQueryPath = "/data/query";
	public static String withdrawInfoPath = "/redbag/withdraw/info";
	public static String withdrawPath = "/redbag/withdraw";
	public static String withdrawHistoryPath = "/redbag/withdraw/history";
	public static String redbagShopPath = "/redbag/shop";
	public static String levelWinPath = "/level/win";
	public static String rankLevelPath = "/rank/level";
	public static String rankScorePath = "/rank/score";
	public static String dailySignPath = "/redbag/dailySign";
	public static String dailyTaskPath = "/redbag/dailyTask";
	public static String dailyActivityPath = "/redbag/dailyActivity";
	public static String weeklyActivityPath = "/redbag/weeklyActivity";
	public static String weeklyTaskPath = "/redbag/weeklyTask";
	public static String starGiftPath = "/redbag/starGift";
	public static String dailyGiftPath = "/redbag/dailyGift";
	public static String redbagLevelPath = "/redbag/level";
	public static String levelRndPath = "/redbag/levelRnd";
	public static String inviteCodePath = "/social/inviteCode";
	/**
	 * Used by uploadEventLog; eventLogCheckPath adds /check below this same path.
	 */
	public static String eventLogPath = "/eventlog";
	public static String levelRedbagPath = "/level/redbag";
	public static String watchAdPath = "/watchAd";
	public static String invitedInfoPath = "/social/invitedInfo";
}
