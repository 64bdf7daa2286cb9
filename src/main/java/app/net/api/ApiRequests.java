package app.net.api;

import app.ad.SdkUtils;
import android.content.Context;
import app.config.ServerPaths;
import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;
import app.http.HttpClientHolder;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Map;

/**
 * Executes http requests
 */
public class ApiRequests {

	public static String emptyString = "";
	public static String baseUrl = ServerPaths.releasePath;
	public static String urlPrefix;
	public static String configCdn = "";
	public static String updateCdn = "";

	static {
		String debugUrl = ServerPaths.testPath;
		urlPrefix = emptyString;
	}

	public ApiRequests() {}

	/** Reads the server addresses from conf.config. */
	public static void readSettings(Context context) {
		urlPrefix = SdkUtils.readConfig(context, "GameServer");
		configCdn = SdkUtils.readConfig(context, "ConfigCdn");
		updateCdn = SdkUtils.readConfig(context, "UpdateCdn");
	}

	/**
	 * Executes a http post request to the given url with the given parameters.
	 *
	 * @param parameters A Map of parameters, with the keys being the parameter
	 * names and the values being the parameter values.
	 * @param listener The listener to be called when the response is received.
	 * @param url The URL to send the request to.
	 */
	public static void postRequest(Map<String, String> parameters, ResultCallback listener,
			String url) {
		DebugLog.log("params=" + url + "" + parameters.toString());
		JsonResponseCallback handler = new JsonResponseCallback(listener);
		OkHttpClient client = HttpClientHolder.getClient();
		FormBody.Builder form = new FormBody.Builder();
		// empty values are left out of the form body
		for (String key : parameters.keySet()) {
			if (!LoginPrefs.isEmpty(parameters.get(key))) {
				form.add(key, parameters.get(key));
			}
		}
		Request request = new Request.Builder().url(url).post(form.build()).build();
		client.newCall(request).enqueue(handler);
	}

	/**
	 * Passes the response data to the callback as a success, whatever the
	 * response code.
	 *
	 * @param responseCode the HTTP response code
	 * @param responseData the response data
	 * @param resultCallback the callback for response
	 */
	public static void dispatchResult(int responseCode, String responseData,
			ResultCallback resultCallback) {
		resultCallback.onSuccess(responseData);

	}

	/**
	 * Sends a GET request to the given URL.
	 *
	 * @param resultCallback the callback to receive the result
	 * @param url the URL to send the request to
	 */
	public static void getRequest(ResultCallback resultCallback, String url) {
		RawResponseCallback handler = new RawResponseCallback(resultCallback);
		OkHttpClient client = HttpClientHolder.getClient();
		client.newCall(new Request.Builder().url(url).build()).enqueue(handler);
	}

}
