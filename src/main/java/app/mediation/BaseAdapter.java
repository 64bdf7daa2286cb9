/*
 * Common base for ad network adapters: it keeps the application context, the app id and a tracker
 * for reports, and subclasses supply the network name.
 */
package app.mediation;

import android.content.Context;
import android.support.annotation.NonNull;

import com.xiaomi.ad.mediation.internal.track.MediationTracker;

/**
 * Adapter base class.
 */
public abstract class BaseAdapter {
    public static final String TAG = "MMAdBaseAdapter";

    @NonNull
    public Context mContext;
    @NonNull
    public String mAppId;
    public MediationTracker mTracker;

    public BaseAdapter(@NonNull Context context, @NonNull String appId) {
        mContext = context.getApplicationContext();
        // Each adapter gets its own tracker, built on the application context.
        mTracker = new MediationTracker(mContext);
        this.mAppId = appId;
    }

    public abstract String getDspName();
}
