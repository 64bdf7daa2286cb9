/*
 * Receives the result of setting up the ad mediation config. It only logs success or failure under
 * the hc tag and changes no state.
 */
package app.channel.sdk;

import android.util.Log;

import com.channel.sdk.ChannelAppliaction;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MediationConfigListener implements IMediationConfigInitListener {
    public MediationConfigListener(ChannelAppliaction channelAppliaction) {
    }

    public void onSuccess() {
        Log.d("hc", "mediation config init success");
    }

    public void onFailed(int errorCode) {
        Log.d("hc", "mediation config init failed");
    }
}
