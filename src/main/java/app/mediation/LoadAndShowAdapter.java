/*
 * Base for adapters that load and show an ad in one call. loadAndShow records the listener, start
 * time and config, then reports an INNER_REQUEST. The subclass then reports the outcome through
 * trackDspLoad, tells the listener once through notifyLoadError or notifyLoadSuccess, and reports
 * views and other interactions through trackView and trackInteraction. All tracking methods read
 * mConfig, so they work only after loadAndShow has set it.
 */
package app.mediation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowListener;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowable;
import com.xiaomi.ad.mediation.internal.track.DspLoadAction;
import com.xiaomi.ad.mediation.internal.track.InteractionAction;
import com.xiaomi.analytics.Action;

import java.util.Iterator;
import java.util.List;

import app.mediation.ad.config.BlackListConfig;
import app.mediation.ad.config.ConfigHolder;
import common.util.TextUtil;

public abstract class LoadAndShowAdapter extends BaseAdapter implements AdLoadAndShowable {
    public static final String TAG = "MMAdLoadAndShowAdapter";

    public AdInternalConfig mConfig;

    /**
     * Cleared after the first notification, so the listener hears at most one onError or onLoaded
     * for each load.
     */
    @Nullable
    public AdLoadAndShowListener mLoadListener;

    /**
     * Set when loadAndShow starts; trackDspLoad measures latency from it.
     */
    public long mStartTime;
    public boolean mIsCancel = false;

    public LoadAndShowAdapter(@NonNull Context context, @NonNull String appId) {
        super(context, appId);
    }

    public void destroy() {
        MLog.d(TAG, "destroy");
    }

    /**
     * Removes in place every ad that matches any blacklist keyword, so the list must support
     * Iterator.remove. A null list or no blacklist config leaves it unchanged. For example,
     * keywords x and y over ads A (matches x) and B (matches neither) leave only B.
     */
    public void filterByBlackList(@Nullable List<? extends BlackListRule> ads) {
        if (ads == null) {
            return;
        }
        BlackListConfig blackList = ConfigHolder.instance.blackList;
        if (blackList == null) {
            return;
        }
        for (String keyword : blackList.keywords) {
            Iterator<? extends BlackListRule> it = ads.iterator();
            while (it.hasNext()) {
                if (it.next().matched(keyword)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Marks the single reported ad as selected; trackDspLoad pairs it with an ads count of 1.
     */
    public DspLoadAction.DspAd generateDspAd() {
        DspLoadAction.DspAd ad = new DspLoadAction.DspAd();
        ad.isSelected = true;
        return ad;
    }

    @Override
    public <T extends AdLoadAndShowInteractionListener> void loadAndShow(@NonNull AdInternalConfig mediationConfig, @Nullable AdLoadAndShowListener loadListener, T mAdInteractionListener) {
        // The config must be stored before trackInnerRequest runs, since that reads its position,
        // trigger and tag ids.
        this.mLoadListener = loadListener;
        mStartTime = System.currentTimeMillis();
        mConfig = mediationConfig;
        trackInnerRequest();
    }

    /**
     * 广告加载出错的回调
     * */
    public void notifyLoadError(MMAdError error) {
        // Runs on the caller's thread, unlike LoadableAdapter; clearing the listener turns later
        // error or success calls into no-ops.
        if (mLoadListener != null) {
            mLoadListener.onError(error);
            mLoadListener = null;
        }
    }

    /**
     * 广告加载成功的回调
     * */
    public void notifyLoadSuccess() {
        if (mLoadListener != null) {
            mLoadListener.onLoaded();
            mLoadListener = null;
        }
    }

    /**
     * 设置广告是否需要取消
     * */
    public void setCancel(boolean cancel) {
        mIsCancel = cancel;
    }

    /**
     * 上报广告加载成功或者失败的item
     * @param errorCode error对应的code
     * @param errorMsg error对应的msg
     * */
    public void trackDspLoad(String errorCode, String errorMsg) {
        MLog.d(TAG, "Start track action: DspLoad");
        // Latency is the time since loadAndShow: started at 1000 ms and reported at 1350 ms gives
        // 350.
        DspLoadAction.Builder builder = new DspLoadAction.Builder(mContext)
                .latency(System.currentTimeMillis() - mStartTime)
                .accountType(false)
                .adsCount(1)
                .dspAd(generateDspAd())
                .dsp(getDspName())
                .placementid(mConfig.adPositionId)
                .action("DSP_LOAD")
                .triggerId(mConfig.triggerId)
                .tagId(mConfig.tagId);
        // An error code is attached only when non-empty, and a message only together with a code;
        // both paths send the action.
        if (!TextUtil.isNullOrEmpty(errorCode)) {
            builder.errorCode(errorCode);
            if (TextUtil.isNotEmpty(errorMsg)) {
                builder.errorMessage(errorMsg);
            }
            mTracker.trackAction(builder.build());
        } else {
            mTracker.trackAction(builder.build());
        }
    }

    public void trackInnerRequest() {
        MLog.d(TAG, "Start track action: InnerRequest");
        DspLoadAction.Builder builder = new DspLoadAction.Builder(mContext)
                .dsp(getDspName())
                .placementid(mConfig.adPositionId)
                .action("INNER_REQUEST")
                .triggerId(mConfig.triggerId)
                .tagId(mConfig.tagId);

        mTracker.trackAction(builder.build());
    }

    public void trackView() {
        MLog.d(TAG, "Start track action: VIEW_MEDIA");
        // Unlike trackInteraction, this also records the app's package name.
        Action action = new InteractionAction.Builder(mContext)
                .isBid(0)
                .isTestAccount(false)
                .packageName(mContext.getPackageName())
                .dsp(getDspName())
                .placementid(mConfig.adPositionId)
                .action("VIEW_MEDIA")
                .tagId(mConfig.tagId)
                .triggerId(mConfig.triggerId)
                .build();
        mTracker.trackAction(action);
    }

    public void trackInteraction(String actionName) {
        MLog.d(TAG, "Start track action: " + actionName);
        // The action name comes from the caller and is logged and sent as given.
        Action action = new InteractionAction.Builder(mContext)
                .isBid(0)
                .isTestAccount(false)
                .dsp(getDspName())
                .placementid(mConfig.adPositionId)
                .action(actionName)
                .tagId(mConfig.tagId)
                .triggerId(mConfig.triggerId)
                .build();
        mTracker.trackAction(action);
    }

    @Override
    public abstract String getDspName();
}
