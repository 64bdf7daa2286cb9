/*
 * Records analytics events for a single ad. Each event is built and sent as a task on the shared
 * thread pool. The action gets the inherited common parameters, optional click coordinates and the
 * ad's extra string. Then the ad's click or view monitors are attached before the action goes to
 * the inherited tracker.
 */
package com.miui.zeus.mimo.sdk.tracker;

import android.content.Context;
import android.support.annotation.Nullable;

import com.miui.zeus.mimo.sdk.server.api.AdInfo;
import com.miui.zeus.mimo.sdk.utils.ThreadPool;
import com.miui.zeus.mimo.sdk.utils.analytics.AnalyticsEvent;
import com.xiaomi.analytics.AdAction;

import java.util.List;

public class AdInfoTracker<T extends AdInfo> extends BaseTracker {
    public static final String TAG = "BaseAdInfoTracker";

    public AdInfoTracker(Context context, String appId) {
        super(context, appId);
    }

    public void trackEvent(final AnalyticsEvent event, @Nullable final T adInfo) {
        trackEventWithPosition(event, adInfo, null);
    }

    public void trackEventWithPosition(final AnalyticsEvent event, @Nullable final T adInfo, @Nullable final ClickPosition clickPosition) {
        ThreadPool.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // slotId is read when the task runs, not when it is queued, so a setSlotId call
                // made in between changes the slot that gets recorded.
                AdAction adAction = buildAdAction(slotId, event, clickPosition, adInfo != null ? adInfo.getExtra() : null);
                addAdMonitors(adAction, event, adInfo);
                trackAdAction(adAction);
            }
        });
    }

    /**
     * Only CLICK and VIEW events pick up monitors; any other event, a null ad, or a null or empty
     * monitor list adds nothing.
     */
    public void addAdMonitors(AdAction adAction, AnalyticsEvent event, @Nullable T adInfo) {
        if (adInfo != null) {
            List<String> monitors = null;
            if (event == AnalyticsEvent.CLICK) {
                monitors = adInfo.getClickMonitors();
            } else if (event == AnalyticsEvent.VIEW) {
                monitors = adInfo.getViewMonitors();
            }
            if (monitors != null && monitors.size() > 0) {
                adAction.addAdMonitor(monitors);
            }
        }
    }
}
