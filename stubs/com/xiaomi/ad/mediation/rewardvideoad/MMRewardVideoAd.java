/* Stand-in for the Xiaomi ad mediation SDK's loaded reward video: showing it plays to the end or is closed early. */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StubAdView;

public class MMRewardVideoAd {
    public final MMAdConfig config;
    private final boolean watched;
    private RewardVideoAdInteractionListener listener;

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);
    }

    MMRewardVideoAd(MMAdConfig config, boolean watched) {
        this.config = config;
        this.watched = watched;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and plays nothing: shown, then reward only when watched, then closed,
     * all in one main-looper task. The SDK shows a video in the activity instead.
     */
    public void showAd(Activity activity) {
        StubAdView.post(() -> {
            listener.onAdShown(this);
            if (watched) {
                listener.onAdReward(this);
            }
            listener.onAdClosed(this);
        });
    }
}
