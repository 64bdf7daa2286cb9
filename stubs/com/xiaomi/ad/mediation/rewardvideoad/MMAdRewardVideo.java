/*
 * Stand-in for the Xiaomi ad mediation SDK's reward video loader. By default the ad loads and is
 * watched to the end; a test sets mode to CLOSE_EARLY (shown, closed before the reward) or FAIL (no fill).
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAdView;

public class MMAdRewardVideo {
    public static final int WATCH = 0, CLOSE_EARLY = 1, FAIL = 2;
    public static int mode = WATCH;
    public final Context context;
    public final String tagId;

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        int m = mode;
        StubAdView.post(() -> {
            if (m == FAIL) {
                listener.onRewardVideoAdLoadError(new MMAdError(MMAdError.LOAD_NO_FILL, "no ad for " + tagId));
            } else {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd(config, m == WATCH));
            }
        });
    }
}
