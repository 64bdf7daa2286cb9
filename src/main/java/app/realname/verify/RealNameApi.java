/*
 * Posts form-encoded requests to the real-name server and turns its JSON replies into success or
 * failure calls on a SubmitRealNameCallback. The connection settings are static. They are filled
 * lazily on the first post from the app config, channel, game id and version code, then reused by
 * later posts. postParams adds the shared fields and sends the request asynchronously through a
 * shared OkHttp client. HttpCallback then routes the reply back into handleResponse.
 */
package app.realname.verify;

import android.content.Context;
import android.text.TextUtils;

import app.http.HttpClientHolder;
import app.ad.SdkLogger;
import app.ad.SdkUtils;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameApi {
    public static String baseHost = "https://server.example";
    public static String servletPath = "/GameServer/client/index.jsp";
    /**
     * baseUrl starts as baseHost but is replaced from the RealNameServer config entry on the first
     * post.
     */
    public static String baseUrl = baseHost;
    public static String channelId = null;
    public static String gameId = null;
    /**
     * Zero means not read yet; the value is filled from the app version code on the first post.
     */
    public static int gameVersion = 0;
    public static int appVersion = 106;

    static {
        // the upload address is built here but never used
        String uploadUrl = baseUrl + "/GameServer/androidUpload";
    }

    public RealNameApi() {
    }

    public static void postParams(Context context, Map<String, String> params, ResultCallback callback) {
        String url = baseUrl + servletPath;
        // channelId serves as the first-call flag. While it is null, the server address is
        // reloaded and url is rebuilt, because url was computed from the old baseUrl.
        if (channelId == null) {
            baseUrl = SdkUtils.readConfig(context, "RealNameServer");
            url = baseUrl + servletPath;
            channelId = SdkUtils.readChannel(context);
        }

        if (gameId == null) {
            gameId = SdkUtils.readGameId(context);
        }

        if (gameVersion == 0) {
            gameVersion = SdkUtils.parseIntOrZero(SdkUtils.getVersionCodeString(context));
        }

        // These shared fields overwrite any keys of the same name that the caller put in params.
        params.put("channelid", channelId);
        params.put("version", "" + appVersion);
        params.put("game_version", "" + gameVersion);
        params.put("gameid", gameId);
        SdkLogger.logDebug("params=" + url + '?' + params.toString());
        HttpCallback httpCallback = new HttpCallback(callback);
        OkHttpClient client = HttpClientHolder.getClient();
        // form-encodes every parameter that has a non-empty value
        FormBody.Builder formBuilder = new FormBody.Builder();

        for (String key : params.keySet()) {
            if (!SdkUtils.isEmpty(params.get(key))) {
                formBuilder.add(key, params.get(key));
            }
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("POST", formBuilder.build());
        Request request = builder.build();
        Call call = client.newCall(request);
        // enqueue returns at once; the reply arrives later on an OkHttp worker thread, not on the
        // UI thread.
        call.enqueue(httpCallback);
    }

    /**
     * Only an HTTP 200 with a non-empty body is parsed. Status 0 passes the whole body to
     * onSuccess. Any other status fails with the server description or a fixed message. For
     * example, a 500 reply fails with code 500 and "network connect error".
     */
    public static void handleResponse(int code, String body, ResultCallback callback) {
        if (code == 200 && !TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                if (json.has("status") && !json.isNull("status")) {
                    int status = json.getInt("status");
                    if (status == 0) {
                        ((SubmitRealNameCallback) callback).onSuccess(body);
                    } else {
                        String msg;
                        if (json.has("description") && !json.isNull("description")) {
                            msg = json.getString("description");
                        } else {
                            msg = "json error status = -1";
                        }

                        ((SubmitRealNameCallback) callback).onFailure(code, msg);
                    }
                } else {
                    ((SubmitRealNameCallback) callback).onFailure(code, "json error");
                }
            } catch (JSONException e) {
                ((SubmitRealNameCallback) callback).onFailure(code, "parse json error");
            }
        } else {
            ((SubmitRealNameCallback) callback).onFailure(code, "network connect error");
        }

    }
}
