/*
 * Builds the real-name submit request and posts it through RealNameApi. The request holds the
 * entered name and ID, the device identifiers, the Android id and the logged-in account held in
 * RealNameSdk. The presenter travels with the callback so the reply can reach the dialog.
 * parseResult turns a successful reply body into a RealNameModel.
 */
package app.realname.verify;

import android.content.Context;
import android.util.Log;

import app.realname.RealNameSdk;
import app.ad.SdkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameRepository {
    public Context context;

    public RealNameRepository(Context context) {
        this.context = context;
    }

    public void submitRealName(String username, String cardno, RealNamePresenter presenter) {

        Map<String, String> params = new HashMap<>();
        params.put("mid", "1055");
        params.put("username", username);
        // The same shared DeviceInfo instance supplies all three device fields.
        params.put("MEID", DeviceInfo.getInstance(context).meid);
        params.put("MAC", DeviceInfo.getInstance(context).macAddress);
        params.put("MAC2", DeviceInfo.getInstance(context).secondaryMac);
        params.put("cardno", cardno);
        params.put("_androidid", SdkUtils.getAndroidId(context));
        params.put("userid", RealNameSdk.accountId);
        params.put("usercode", RealNameSdk.accountId);
        params.put("roleid", RealNameSdk.userName);
        RealNameApi.postParams(context, params, new SubmitRealNameCallback(this, presenter));
    }

    /**
     * Keys that are missing or null leave the defaults in place. A body that fails to parse yields
     * an empty model (status 0, other fields null) instead of an exception.
     */
    public final RealNameModel parseResult(String jsonStr) {
        RealNameModel model = new RealNameModel();

        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("status") && !json.isNull("status")) {
                model.status = json.getInt("status");
            }

            if (json.has("age") && !json.isNull("age")) {
                model.age = json.getString("age");
            }

            if (json.has("description") && !json.isNull("description")) {
                model.message = json.getString("description");
            }
        } catch (JSONException e) {
            Log.e("Login", "parse login json error");
        }

        return model;
    }
}
