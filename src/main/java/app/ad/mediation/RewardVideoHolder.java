package app.ad.mediation;

import android.app.Activity;

import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import app.ad.callback.AdEventSink;

/**
 * The one reward video in flight: where it shows, who hears its result and whether the reward
 * came. placementId is the channel's ad slot id.
 */
public class RewardVideoHolder {
    public static RewardVideoHolder instance;
    public Activity activity;
    public AdEventSink callback;
    /**
     * Set true by onAdReward; read on close to choose result 0 or 1.
     */
    public boolean rewarded;
    public MMAdRewardVideo rewardVideo;
    public String placementId;
}
