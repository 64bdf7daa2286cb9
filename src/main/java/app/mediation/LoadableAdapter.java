/*
 * Base for adapters whose load returns a list of ad items. load records the listener, start time
 * and config and reports an INNER_REQUEST. Results go back through notifyLoadSuccess or
 * notifyLoadError, which hand a task to the single scheduler thread, so callbacks run off the
 * caller's thread in the order they were queued. Each task clears the shared listener after use,
 * so only the first callback to run reaches it.
 */
package app.mediation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.loader.load.AdLoadListener;
import com.xiaomi.ad.mediation.internal.loader.load.AdLoadable;
import com.xiaomi.ad.mediation.internal.track.DspLoadAction;

import java.util.Iterator;
import java.util.List;

import app.concurrent.ThreadPools;
import app.mediation.ad.AdItem;
import app.mediation.ad.config.BlackListConfig;
import app.mediation.ad.config.ConfigHolder;

/**
 * 再封装的一层抽象基类，支持广告加载过程及加载结果回调
 * */
public abstract class LoadableAdapter<T extends AdItem> extends BaseAdapter implements AdLoadable<T> {
    public static final String TAG = "MMAdAdapter";

    public AdInternalConfig mConfig;

    /**
     * Read and cleared by the notify tasks on the scheduler thread.
     */
    @Nullable
    public AdLoadListener<T> mLoadListener;

    public long mStartTime;

    public LoadableAdapter(@NonNull Context context, @NonNull String appId) {
        super(context, appId);
    }

    /**
     * Same in-place keyword filtering as the load-and-show base: null input or a missing blacklist
     * config does nothing.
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

    @Override
    public void load(@NonNull AdInternalConfig mediationConfig, @Nullable AdLoadListener<T> loadListener) {
        mLoadListener = loadListener;
        mStartTime = System.currentTimeMillis();
        mConfig = mediationConfig;
        // Needs mConfig already set, so this call stays after the assignments.
        trackInnerRequest();
    }

    /**
     * 广告加载出错的回调
     * */
    public void notifyLoadError(MMAdError error) {
        // If a success task was queued first, this task finds the listener cleared and does
        // nothing.
        ThreadPools.SCHEDULER.execute(new NotifyErrorTask(this, error));
    }

    /**
     * 广告加载成功的回调
     * */
    public void notifyLoadSuccess(List<T> ads) {
        ThreadPools.SCHEDULER.execute(new NotifySuccessTask(this, ads));
    }

    /**
     * 上报广告加载成功或者失败的item
     * @param ads success list
     * @param errorCode error对应的code
     * @param errorMessage error对应的msg
     * */
    public void trackDspLoad(List<T> ads, String errorCode, String errorMessage) {
        MLog.d(TAG, "Start track action: DspLoad");
        DspLoadAction.Builder builder = new DspLoadAction.Builder(mContext)
                .latency(System.currentTimeMillis() - mStartTime)
                .accountType(false)
                .dsp(getDspName())
                .placementid(mConfig.adPositionId)
                .action("DSP_LOAD")
                .triggerId(mConfig.triggerId)
                .tagId(mConfig.tagId);
        // With ads, each item adds its own tracking entry and the count is set: three ads give
        // three entries and a count of 3. Without ads, an action is sent only when there is an
        // error code, so an empty list with a null code reports nothing.
        if (ads != null && !ads.isEmpty()) {
            for (T ad : ads) {
                builder.dspAd(ad.generateTrackAd());
            }
            builder.adsCount(ads.size());
            mTracker.trackAction(builder.build());
        } else {
            if (errorCode != null) {
                builder.errorCode(errorCode);
                if (errorMessage != null) {
                    builder.errorMessage(errorMessage);
                }
                mTracker.trackAction(builder.build());
            }
        }
    }

    public void trackInnerRequest() {
        // The log names the concrete subclass, so requests from different adapters can be told
        // apart.
        MLog.d(TAG, getClass().getSimpleName() + " Start track action: InnerRequest");
        DspLoadAction.Builder builder = new DspLoadAction.Builder(mContext)
                .dsp(getDspName())
                .placementid(mConfig.adPositionId)
                .action("INNER_REQUEST")
                .triggerId(mConfig.triggerId)
                .tagId(mConfig.tagId);
        mTracker.trackAction(builder.build());
    }

    @Override
    public abstract String getDspName();
}
