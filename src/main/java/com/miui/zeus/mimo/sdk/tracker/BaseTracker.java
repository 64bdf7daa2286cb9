/*
 * Builds analytics actions carrying the network type, package name, app and device info and a
 * timestamp, and submits them through the analytics tracker for the app id. Subclasses call
 * buildAdAction or createEventAction to assemble an action, then trackAdAction or trackAction to
 * submit it. appId and slotId are mutable shared fields that both steps read at call time.
 */
package com.miui.zeus.mimo.sdk.tracker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.utils.analytics.AnalyticsEvent;
import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;
import com.miui.zeus.mimo.sdk.utils.network.NetworkUtils;
import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Actions;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;
import com.xiaomi.analytics.EventAction;
import com.xiaomi.analytics.LogEvent;

public class BaseTracker {
    public Analytics analytics;
    public String appId;
    public String slotId;
    public Context context;

    public BaseTracker(Context context, String appId) {
        // Only the application context is kept, while Analytics.getInstance still receives the
        // context as passed.
        this.context = context.getApplicationContext();
        this.analytics = Analytics.getInstance(context);
        this.appId = appId;
    }

    public BaseTracker(Context context, String appId, String slotId) {
        this(context, appId);
        this.slotId = slotId;
    }


    /**
     * A null or empty slot id gives an action keyed by the event name alone, otherwise one scoped
     * to the slot. Common params come first, then the six click values when a position is given,
     * then the event name and, if non-empty, the extra string.
     */
    public AdAction buildAdAction(@Nullable String slotId, @NonNull AnalyticsEvent event, @Nullable ClickPosition clickPosition, String extra) {
        AdAction adAction = null;
        if (TextUtils.isEmpty(slotId)) {
            adAction = new AdAction(event.name());
        } else {
            adAction = new AdAction(slotId, event.name());
        }
        addCommonParams(adAction);
        if (clickPosition != null) {
            adAction.addParam("downX", clickPosition.downX);
            adAction.addParam("downY", clickPosition.downY);
            adAction.addParam("", clickPosition.upX);
            adAction.addParam("", clickPosition.upY);
            adAction.addParam("width", clickPosition.width);
            adAction.addParam("height", clickPosition.height);
        }
        adAction.addParam("", event.name());
        if (!TextUtils.isEmpty(extra)) {
            adAction.addParam("", extra);
        }
        return adAction;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public EventAction createEventAction(String name) {
        EventAction eventAction = Actions.newEventAction(name);
        addCommonParams(eventAction);
        return eventAction;
    }

    public void addCommonParams(Action action) {
        String pkgName = context.getPackageName();
        // These values are evaluated when the action is built, so the timestamp records build time
        // rather than submission time.
        action.addParam("", NetworkUtils.getNetworkType(context))
                .addParam("", pkgName)
                .addParam("", AndroidUtils.getAppInfo(context))
                .addParam("", AndroidUtils.getDeviceInfo(context))
                .addParam("", System.currentTimeMillis());
    }

    public void trackAdAction(AdAction adAction) {
        // Both track methods look up the tracker by the current appId on every call, so setAppId
        // affects only later submissions; trackAction also passes the default id type.
        analytics.getTracker(appId).track("sdk.union.mimo", adAction);
    }

    public void trackAction(Action action) {
        analytics.getTracker(appId).track("sdk.union.mimo", action, LogEvent.IdType.TYPE_DEFAULT);
    }
}
