/*
 * Writes the SIM's country ISO code under sim_region through i.a, and always returns true.
 */
package app.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SimRegion extends DeviceInfoFiller {
    public final Context context;

    public SimRegion(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fill(JSONObject json) throws JSONException {
        // getSimCountryIso returns a lowercase two-letter code such as us, or an empty string when
        // no SIM country is available.
        String simRegion = ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        com.bytedance.applog.b.i.a(json, "sim_region", simRegion);
        return true;
    }
}
