/*
 * Fetches per-network app ids from the initconfig endpoint. buildRequest makes a form-encoded POST
 * with device, app and SDK fields plus the comd5 of the config in use. parseResponse turns the
 * JSON reply into the AppIdConfig that the callback, ApiConfigModel, receives. buildRequest reads
 * ApiConfigModel.instance, so ApiConfigModel.init must run before any request is built.
 */
package ad.config;

import android.os.Build;

import lib.ads.core.common.network.BaseRequest;
import lib.ads.core.common.network.HttpRequest;
import lib.ads.core.common.network.NameValuePair;

import b.b.a.c.d.download.AppDownloadUtils;

import com.xiaomi.ad.common.util.AndroidUtils;
import com.xiaomi.ad.common.util.MLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to get upid config
 */
public class UpidConfigRequest extends BaseRequest {

    /**
     * Application id sent as the "ai" parameter
     */
    public String appId;

    public UpidConfigRequest() {
        super(AppDownloadUtils.getApiUrl("config/union/v1/initconfig"));
    }

    /**
     * Parse response to [AppIdConfig]
     */
    @Override
    public Object parseResponse(String content) {
        AppIdConfig config = null;
        // Null content, or content that is not a JSON object, yields null, because config is only
        // created after new JSONObject succeeds.
        if (content != null) {
            try {
                JSONObject json = new JSONObject(content);
                config = new AppIdConfig();
                config.code = json.optInt("code");
                // For a non-zero code only code is filled (comd5 null, data empty), and
                // ApiConfigModel.onSuccess then keeps its old config.
                if (config.code == 0) {
                    config.comd5 = json.optString("comd5");
                    JSONArray array = json.optJSONArray("data");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // Elements that are not objects are skipped, and missing fields
                            // default to "", so {"name":"bytedance"} gives an entry with appId "".
                            JSONObject item = array.optJSONObject(i);
                            if (item != null) {
                                AppIdConfig.AppIdEntry entry = new AppIdConfig.AppIdEntry();
                                entry.name = item.optString("name", "");
                                entry.appId = item.optString("appid", "");
                                config.data.add(entry);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                MLog.e("AppIdConfig", "Failed to convert from response", e);
            }
        }
        return config;
    }

    @Override
    public HttpRequest buildRequest() {
        HttpRequest request = HttpRequest.create(this.url);
        if (request == null) return null;
        request.method = HttpRequest.HttpMethod.POST;
        request.headers.add(new NameValuePair("Content-Type", "application/x-www-form-urlencoded; UTF-8"));
        addParam(request, "b", Build.BRAND);
        addParam(request, "m", Build.MODEL);
        addParam(request, "av", AndroidUtils.getRomVersion(context));
        addParam(request, "asv", "1.5.6");
        addParam(request, "ai", appId);
        addParam(request, "pn", context.getPackageName());
        addParam(request, "apv", AndroidUtils.getVersionName(context));
        addParam(request, "oaid", AppDownloadUtils.createInstaller().isNotificationTitleStyled(context));
        // imd5 is always sent, as an empty string when no hashed IMEI is available.
        String imd5 = AndroidUtils.getHashedIMEI(context);
        if (imd5 != null) {
            addParam(request, "imd5", imd5);
        } else {
            addParam(request, "imd5", "");
        }
        // The comd5 comes from whichever config the model holds, including one loaded from cache;
        // with no config yet an empty comd5 is sent.
        AppIdConfig config = ApiConfigModel.instance.config;
        if (config != null) {
            String comd5 = config.comd5;
            request.params.add(new NameValuePair("comd5", comd5));
        } else {
            request.params.add(new NameValuePair("comd5", ""));
        }
        return request;
    }

    @Override
    public String getServerName() {
        return "UpidToAppidServer";
    }
}
