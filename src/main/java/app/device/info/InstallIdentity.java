/*
 * Copies the stored install_id, device_id and ssid from the provider's SharedPreferences into the
 * JSON object, reading missing keys as null. It then adds register_time, which may reset the
 * stored time to 0 depending on the check below.
 */
package app.device.info;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallIdentity extends DeviceInfoFiller {
    public final com.bytedance.applog.b.h_2 provider;

    public InstallIdentity(com.bytedance.applog.b.h_2 provider) {
        super(true, false, false);
        this.provider = provider;
    }

    @Override
    public boolean fill(JSONObject json) throws JSONException {
        SharedPreferences sp = provider.d();
        String iid = sp.getString("install_id", null);
        String vid = sp.getString("device_id", null);
        String ssid = sp.getString("ssid", null);
        com.bytedance.applog.b.i.a(json, "install_id", iid);
        com.bytedance.applog.b.i.a(json, "device_id", vid);
        com.bytedance.applog.b.i.a(json, "ssid", ssid);
        // A missing register_time is read as 0.
        long installIdRegTime = sp.getLong("register_time", 0);
        long regTime;
        // The stored register time is reported only in this case; otherwise it is cleared and 0 is reported.
        if (com.bytedance.applog.b.i.e(iid) && com.bytedance.applog.b.i.e(vid) || installIdRegTime == 0) {
            regTime = installIdRegTime;
        } else {
            // apply() writes in the background; the JSON already gets 0 through regTime whether or
            // not the write has finished.
            sp.edit().putLong("register_time", 0L).apply();
            regTime = 0;
        }
        json.put("register_time", regTime);
        return true;
    }
}
