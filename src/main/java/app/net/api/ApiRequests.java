package app.net.api;

import app.config.ServerPaths;
import app.game.ui.DebugLog;
import app.game.ui.LoginPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Executes http requests
 */
public class ApiRequests {

	public static String emptyString = "";
	public static String baseUrl = ServerPaths.releasePath;
	public static String urlPrefix;

	static {
		String debugUrl = ServerPaths.debugPath;
		urlPrefix = emptyString;
	}

	public ApiRequests() {}

	/**
	 * Executes a http post request to the given url with the given parameters.
	 *
	 * @param parameters A Map of parameters, with the keys being the parameter
	 * names and the values being the parameter values.
	 * @param listener The listener to be called when the response is received.
	 * @param string The URL to send the request to.
	 */
	public static void postRequest(Map<String, String> parameters, ResultCallback listener,
			String string) {
		DebugLog.log("params=" + string + "" + parameters.toString());
		f.g_2 handler = new JsonResponseCallback(listener);
		f.A client = HttpClientHolder.getClient();
		List<String> names = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		// empty values are left out of the form body
		for (String key : parameters.keySet()) {
			if (!LoginPrefs.isEmpty(parameters.get(key))) {
				String val = parameters.get(key);
				names.add(f.w.a(key, "", false, false, true, true));
				values.add(f.w.a(val, "", false, false, true, true));
			}
		}
		f.D.a_2 builder = new f.D.a_2();
		builder.a(string);
		builder.a("POST", new f.t(names, values));
		f.C call = (f.C) client.a(builder.a());
		call.a(handler);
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
	 * @param str the URL to send the request to
	 */
	public static void getRequest(ResultCallback resultCallback, String str) {
		f.g_2 handler = new RawResponseCallback(resultCallback);
		f.A client = HttpClientHolder.getClient();
		f.D.a_2 builder = new f.D.a_2();
		builder.a(str);
		f.C call = (f.C) client.a(builder.a());
		call.a(handler);
	}

}
