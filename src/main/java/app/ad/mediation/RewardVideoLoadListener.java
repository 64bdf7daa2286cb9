/*
 * Handles one reward video's load and playback, sharing state through the RewardVideoHolder it is
 * built with. A loaded ad is shown at once on holder.activity. onAdReward sets holder.rewarded and
 * onAdClosed reports from that flag, so the flag must be false before each load or an earlier
 * reward would count again.
 */
package app.ad.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Shows the loaded video and reports 0 when it closes after the reward, 1 when closed before it,
 * -1 when none loaded.
 */
public class RewardVideoLoadListener implements MMAdRewardVideo.RewardVideoAdListener, MMRewardVideoAd.RewardVideoAdInteractionListener {
    public final RewardVideoHolder holder;

    public RewardVideoLoadListener(RewardVideoHolder holder) {
        this.holder = holder;
    }

    public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
        ad.setInteractionListener(this);
        ad.showAd(holder.activity);
    }

    public void onRewardVideoAdLoadError(MMAdError error) {
        Log.d("hc", "reward video load error: " + error);
        holder.callback.onRewardResult(-1);
    }

    public void onAdShown(MMRewardVideoAd ad) {
        Log.d("hc", "reward video shown");
    }

    public void onAdReward(MMRewardVideoAd ad) {
        holder.rewarded = true;
    }

    public void onAdClosed(MMRewardVideoAd ad) {
        // A close with no reward callback before it reports 1.
        holder.callback.onRewardResult(holder.rewarded ? 0 : 1);
    }
}
