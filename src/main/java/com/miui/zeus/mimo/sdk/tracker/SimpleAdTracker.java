package com.miui.zeus.mimo.sdk.tracker;

import android.content.Context;

import com.miui.zeus.mimo.sdk.utils.ThreadPool;
import com.miui.zeus.mimo.sdk.utils.analytics.AnalyticsEvent;
import com.xiaomi.analytics.AdAction;

/**
 * this class is a simple tracker for tracking ad events that carry a text value
 */
public class SimpleAdTracker extends BaseTracker {

    public SimpleAdTracker(Context context, String appId) {
        super(context, appId);
    }

    public void trackEventWithText(final AnalyticsEvent event, final String text) {
        ThreadPool.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                AdAction adAction = buildAdAction(slotId, event, null, text);
                trackAdAction(adAction);
            }
        });
    }
}
