package ad.mimo;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Class of reward video ad.
 */
public class MiMoRewardVideoAd extends MMRewardVideoAd {

    /**
     * The returned ad instance when ad is loaded successfully.
     */
    @NonNull
    public RewardVideoAd rewardVideoAd;

    /**
     * Constructor of reward video ad.
     *
     * @param rewardVideoAd The ad instance of [RewardVideoAd] when ad is loaded successfully.
     * @param mContext      The application context
     * @param mConfig       Internal config
     */
    public MiMoRewardVideoAd(@NonNull RewardVideoAd rewardVideoAd, @NonNull Context mContext, @NonNull AdInternalConfig mConfig) {
        super(mContext, mConfig);
        this.rewardVideoAd = rewardVideoAd;
    }

    /**
     * Same DSP name as the other adapters in this package.
     */
    @Override
    public String getDspName() {
        return "mimo";
    }

    @Override
    public int getInteractionType() {
        // Always 0 for reward video ads.
        return 0;
    }

    @Override
    public void showAd(Activity activity) {
        // The activity is not passed to the SDK; with no ad set, nothing is shown and no callback
        // fires.
        if (rewardVideoAd != null) {
            // A fresh listener is created on each show.
            rewardVideoAd.showAd(new MiMoRewardVideoListener(this));
        }
    }
}
