/*
 * Wraps a banner ad request. loadAndShow stores the listener, creates a new trigger id, and asks
 * the shared AdRepository to load and show the ad, passing this object as the repository listener.
 * The repository reports back through onAdLoaded, which keeps the adapter, or through
 * onAdLoadError, which forwards the error to the stored listener. destroy and trackView forward to
 * that adapter and do nothing until a load has succeeded.
 */
package com.xiaomi.ad.mediation.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ads.mediation.core.common.base.BaseBannerAd;
import ads.mediation.core.common.AdLoadAndShowAdapter;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdRepository;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener;

public class MMAdBanner extends BaseBannerAd implements AdRepository.AdLoadAndShowRepositoryListener {

    public static final String TAG = "MMAdBanner";
    @Nullable
    public BannerAdInteractionListener mAdInteractionListener;
    @Nullable
    public AdLoadAndShowAdapter mMMAdLoadAndShowAdapter;

    public MMAdBanner(@NonNull Context context, @NonNull String tagId) {
        super(context, tagId);
    }

    public void destroy() {
        if (mMMAdLoadAndShowAdapter != null) {
            mMMAdLoadAndShowAdapter.destroy();
        }
    }

    public void loadAndShow(@NonNull MMAdConfig adConfig, BannerAdInteractionListener onBannerAdClickListener) {
        MLog.d(TAG, "Start to load ad");
        mAdInteractionListener = onBannerAdClickListener;
        // Each call gets a fresh trigger id, stored in the inherited field passed to the
        // repository.
        mTriggerId = generateTriggerId();
        AdRepository repository = AdRepository.getInstance();
        // The same listener goes to the repository as the interaction listener, while this object
        // receives the load result.
        repository.loadAndShowAds(mContext, mTagId, "AD_TYPE_BANNER", mTriggerId, adConfig, this, onBannerAdClickListener);
    }

    @Override
    public void onAdLoadError(MMAdError mmAdError) {
        if (mAdInteractionListener != null) {
            mAdInteractionListener.onError(mmAdError);
        }
    }

    @Override
    public void onAdLoaded(AdLoadAndShowAdapter adLoadAndShowAdapter) {
        this.mMMAdLoadAndShowAdapter = adLoadAndShowAdapter;
    }

    public void trackView() {
        if (mMMAdLoadAndShowAdapter != null) {
            mMMAdLoadAndShowAdapter.trackView();
        }

    }

    /**
     * Adds an onAdLoad callback to the inherited interaction callbacks.
     */
    public interface BannerAdInteractionListener extends AdLoadAndShowInteractionListener {
        void onAdLoad();
    }
}
