package ad.mimo;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Listen to the callback from MiMo SDK
 */
public class MiMoRewardVideoListener implements RewardVideoAd.RewardVideoInteractionListener {

    /**
     * Hold an instance of ad
     */
    public final MiMoRewardVideoAd owner;

    /**
     * Construct the listener
     *
     * @param owner the owner of reward video ad
     */
    public MiMoRewardVideoListener(MiMoRewardVideoAd owner) {
        // Callbacks report to this owner; only some of them also track an action.
        this.owner = owner;
    }

    /**
     * Called when the ad is clicked.
     */
    @Override
    public void onAdClick() {
        owner.notifyAdClicked();
        owner.trackInteraction("CLICK");
    }

    /**
     * Called when an ad is dismissed.
     */
    @Override
    public void onAdDismissed() {
        // Dismissal notifies close but tracks nothing.
        owner.notifyAdClosed();
    }

    /**
     * Called when loading ad is failed.
     */
    @Override
    public void onAdFailed(String identifier) {
        // The identifier is dropped; every load failure is reported with the fixed code -2000.
        owner.notifyAdError(new MMAdError(-2000));
    }

    /**
     * Called when the ad is presented.
     */
    @Override
    public void onAdPresent() {
        owner.notifyAdShown();
        owner.trackInteraction("VIEW");
    }

    /**
     * Called when the picture ad ends
     */
    @Override
    public void onPicAdEnd() {
        // A picture ad ending is handled exactly like onVideoComplete: video complete is notified
        // and VIDEO_FINISH is tracked.
        MLog.i("MiMoRewardVideoAd", "onPicAdEnd");
        owner.notifyAdVideoComplete();
        owner.trackInteraction("VIDEO_FINISH");
    }

    /**
     * 激励视频广告播放完毕回调
     */
    @Override
    public void onVideoComplete() {
        // Same notification and tracking as onPicAdEnd.
        owner.notifyAdVideoComplete();
        owner.trackInteraction("VIDEO_FINISH");
    }

    /**
     * onVideoPause is called when the video ad is paused
     */
    @Override
    public void onVideoPause() {
    }

    /**
     * 激励视频广告开始播放
     */
    @Override
    public void onVideoStart() {
    }
}
