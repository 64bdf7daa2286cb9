/*
 * Wraps the analytics library for one app: the constructor gets the shared Analytics instance from
 * the application context, and trackAction sends an action through the tracker for a config name,
 * with its version and the default id type.
 */
package app.analytics;

import android.content.Context;

import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Analytics;
import com.xiaomi.analytics.LogEvent;

/**
 * Base track action.
 */
public class BaseTracker {
    public static final String TAG = "BaseTracker";

    public Context mContext;
    public Analytics mAnalytics;

    public BaseTracker(Context context) {
        mContext = context.getApplicationContext();
        mAnalytics = Analytics.getInstance(mContext);
    }

    public void trackAction(Action action, String analyticsConfig, String analyticsConfigVer) {
        mAnalytics.getTracker(analyticsConfig).track(analyticsConfigVer, action, LogEvent.IdType.TYPE_DEFAULT);
    }
}
