/*
 * Wraps a loaded MiMo InterstitialAd as a mediation full-screen interstitial. Each showAd call
 * passes a fresh MiMoInterstitialListener, which routes MiMo's show, click, close and render-fail
 * callbacks back to this object's notify and track methods.
 */
package ad.mimo;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.track.DspLoadAction;

public class MiMoFullScreenAd extends MMFullScreenInterstitialAd {

    /**
     * The returned ad instance when ad is loaded successfully.
     */
    @NonNull
    public InterstitialAd interstitialAd;

    /**
     * Constructor of full screen ad.
     *
     * @param context The application context
     * @param mConfig Internal config
     */
    public MiMoFullScreenAd(@NonNull Context context, @NonNull InterstitialAd ad, AdInternalConfig mConfig) {
        super(context, mConfig);
        interstitialAd = ad;
    }

    @Override
    public DspLoadAction.DspAd generateTrackAd() {
        // The tracking ad is returned empty, with no fields taken from the MiMo ad.
        return new DspLoadAction.DspAd();
    }

    @Override
    public String getDspName() {
        return "mimo";
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // The null checks make destroy and show do nothing when no MiMo ad is held.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(new MiMoInterstitialListener(this));
        }
    }
}
