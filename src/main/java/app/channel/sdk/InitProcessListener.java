/*
 * Receives the SDK's init result. finishInitProcess logs "Init success" whatever code and messages
 * arrive, and onMiSplashEnd does nothing.
 */
package app.channel.sdk;

import android.util.Log;

import com.channel.sdk.ChannelAppliaction;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;

import java.util.List;

public class InitProcessListener implements OnInitProcessListener {
    public InitProcessListener(ChannelAppliaction channelAppliaction) {
    }

    public void finishInitProcess(List<String> messages, int code) {
        Log.i("hc", "Init success");
    }

    public void onMiSplashEnd() {
    }
}
