/*
 * Writes the network carrier name, the MCC+MNC operator code and the result of f_2.a on the
 * TelephonyManager into the JSON object. Each value is passed to i.a with its key.
 */
package app.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CarrierInfo extends DeviceInfoFiller {
    public final Context context;

    public CarrierInfo(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fill(JSONObject json) throws JSONException {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, nothing is written and fill returns false.
        if (tm == null) {
            return false;
        }
        String carrier = tm.getNetworkOperatorName();
        // getNetworkOperator returns the MCC followed by the MNC as one string; for example,
        // 310260 is MCC 310 with MNC 260.
        String mccMnc = tm.getNetworkOperator();
        com.bytedance.applog.b.i.a(json, "carrier", carrier);
        com.bytedance.applog.b.i.a(json, "mcc_mnc", mccMnc);
        // The same TelephonyManager is passed to f_2.a, and the result goes under the udid key.
        com.bytedance.applog.b.i.a(json, "udid", com.bytedance.applog.util.f_2.a(tm));
        return true;
    }
}
