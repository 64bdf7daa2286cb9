/*
 * Posts a form of parameters to the server's index endpoint and turns the JSON reply into a
 * success or error callback. sendPost fills the static channel, game and version fields from the
 * context when they are still unset, adds them to the caller's map, and enqueues the request on
 * the shared OkHttp client. A ServerCallback wraps the caller's callback and later passes the
 * response code and body to handleResponse on the main thread. The static fields are shared by
 * every call.
 */
package app.net.server;

import android.content.Context;
import android.text.TextUtils;

import app.ad.SdkLogger;
import app.ad.SdkUtils;
import app.http.HttpClientHolder;
import login.ui.support.PrefsHelper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {

  public static String baseUrl = "https://api.server.example:7001";

  public static String indexPath = "/AdGameServer/client/index.jsp";

  public static String serverUrl = baseUrl;

  static {
    // Upload endpoint, built but not used
    String uploadDeviceInfo = serverUrl + "/GameServer/androidUpload";
  }

  public static String channelId = null;

  public static String gameId = null;

  public static int gameVersion = 0;

  public static void sendPost(final Context context, final Map<String, String> map,
      HttpCallback cb) {

    // The URL is read from config before channelId is assigned below, so both URLs are reloaded on
    // every call for as long as channelId stays null.
    if (channelId == null) {
      serverUrl = baseUrl = SdkUtils.readConfig(context, "AccountServer");
    }
    final String uploadUrl = serverUrl + indexPath;

    if (channelId == null) {
      channelId = SdkUtils.readChannel(context);
    }
    if (gameId == null) {
      gameId = SdkUtils.readGameId(context);
    }
    if (gameVersion == 0) {
      gameVersion = PrefsHelper.getGameVersion(context);
    }
    // The caller's map is changed in place, and these keys replace any values the caller stored
    // under the same names.
    map.put("channelid", channelId);
    map.put("version", "1.0.0");
    map.put("game_version", gameVersion + "");
    map.put("gameid", gameId);
    map.put("sdkversion", "1.0.0");
    SdkLogger.logDebug("params=" + uploadUrl + "?" + map.toString());

    ServerCallback callback = new ServerCallback(cb);

    OkHttpClient client = HttpClientHolder.getClient();

    FormBody.Builder form = new FormBody.Builder();

    Iterator<String> iterator = map.keySet().iterator();
    while (iterator.hasNext()) {
      String key = iterator.next();
      // Entries whose value SdkUtils.isEmpty flags are left out of the form body.
      if (!SdkUtils.isEmpty(map.get(key))) {
        form.add(key, map.get(key));
      }
    }

    Request request = new Request.Builder().url(uploadUrl).post(form.build()).build();
    client.newCall(request).enqueue(callback);
  }

  public static void handleResponse(int code, String response, HttpCallback cb) {
    // A non-200 code or a blank body is reported as a network error carrying the HTTP code.
    if (code != 200 || TextUtils.isEmpty(response)) {
      cb.onError(code, "network connect error");
      return;
    }

    try {
      JSONObject json = new JSONObject(response);
      if (!json.has("status") || json.isNull("status")) {
        cb.onError(code, "json error");
        return;
      }
      int status = json.getInt("status");
      // Status 1 or 0 counts as success and passes the raw body on; any other status reports the
      // server's description when one is present.
      if (status == 1 || status == 0) {
        cb.onSuccess(response);
      } else if (json.has("description") && !json.isNull("description")) {
        cb.onError(code, json.getString("description"));
      } else if (status == -1) {
        cb.onError(status, response);
      } else {
        cb.onError(code, "json error status = -1");
      }
    } catch (JSONException e) {
      cb.onError(code, "parse json error");
    }
  }
}
