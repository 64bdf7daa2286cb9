/*
 * Adds a sig_hash entry made by b_2.b from the bytes of the app's first signing certificate. fill
 * returns true whether or not the entry was added.
 */
package app.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHash extends DeviceInfoFiller {
    public final Context context;

    public SignatureHash(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fill(JSONObject json) throws JSONException {
        PackageManager pkgManager = this.context.getPackageManager();
        String hash = null;
        PackageInfo pkgInfo = null;
        try {
            // PackageManager.GET_SIGNATURES fills pkgInfo.signatures.
            pkgInfo = pkgManager.getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            com.bytedance.applog.util.i.a(e);
        }
        // Each check guards the next one. A missing signatures array, an empty array or a null
        // first entry all leave hash null. Only signatures[0] is used, even when the package has
        // more than one.
        if (pkgInfo != null && pkgInfo.signatures != null && pkgInfo.signatures.length > 0 && pkgInfo.signatures[0] != null) {
            hash = com.bytedance.applog.util.b_2.b(pkgInfo.signatures[0].toByteArray());
        }
        // With no hash, the JSON gets no sig_hash key rather than a null value.
        if (hash != null) {
            json.put("sig_hash", hash);
            return true;
        }
        return true;
    }
}
