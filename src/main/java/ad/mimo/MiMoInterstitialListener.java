package ad.mimo;

import com.miui.zeus.mimo.sdk.InterstitialAd;

/**
 * Listen to the callback from MiMo SDK
 */
public class MiMoInterstitialListener implements InterstitialAd.InterstitialAdInteractionListener {

    /**
     * Hold an instance of ad
     */
    public final MiMoFullScreenAd owner;

    /**
     * Construct the listener
     *
     * @param owner the owner of full screen ad
     */
    public MiMoInterstitialListener(MiMoFullScreenAd owner) {
        // Every callback reports to this owner and then tracks a named action on it.
        this.owner = owner;
    }

    /**
     * Called when the ad is clicked.
     */
    @Override
    public void onAdClick() {
        // Tracked as CLICK after the listener is notified.
        owner.notifyAdClicked();
        owner.trackInteraction("CLICK");
    }

    /**
     * Called when an ad is dismissed.
     */
    @Override
    public void onAdClosed() {
        // Tracked as CLOSE after the listener is notified.
        owner.notifyAdClosed();
        owner.trackInteraction("CLOSE");
    }

    /**
     * Called when the ad is shown.
     */
    @Override
    public void onAdShow() {
        owner.notifyAdShown();
        owner.trackInteraction("VIEW");
    }

    /**
     * Called when rendering ad is failed.
     *
     * @param code the error code
     * @param msg  the error message
     */
    @Override
    public void onRenderFail(int code, String msg) {
        // The SDK code and message are passed through unchanged, then tracked as RENDER_FAIL.
        owner.notifyAdError(code, msg);
        owner.trackInteraction("RENDER_FAIL");
    }
}
