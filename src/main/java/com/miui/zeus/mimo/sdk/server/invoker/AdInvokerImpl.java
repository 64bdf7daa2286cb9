/*
 * Lazily creates one shared invoker that initializes the SDK helper, keeps its application context
 * and owns one AdServer. The request method checks whether Wi-Fi or 4G is available and logs a
 * warning when neither is, then hands the request to the server anyway. Any exception from the
 * network check or from the hand-off is logged and not rethrown, so callers get no failure signal.
 */
package com.miui.zeus.mimo.sdk.server.invoker;

import android.content.Context;

import com.miui.zeus.mimo.sdk.server.AdServer;
import com.miui.zeus.mimo.sdk.server.api.AdRequest;
import com.miui.zeus.mimo.sdk.utils.SdkHelper;
import com.miui.zeus.mimo.sdk.utils.MimoLog;
import com.miui.zeus.mimo.sdk.utils.network.NetworkType;
import com.miui.zeus.mimo.sdk.utils.network.NetworkUtils;

/**
 * sdk use this class to send request
 * <p>
 * this class will instantiate an AdServer object when initialized.
 */
public class AdInvokerImpl implements AdInvoker {
    public static final String TAG = "MimoAdInvoker";
    /**
     * The volatile field lets the double-checked locking in getInstance publish a fully
     * constructed instance to other threads.
     */
    public static volatile AdInvokerImpl instance;
    public AdServer adServer;
    public Context context;

    public AdInvokerImpl() {
        SdkHelper.init();
        this.context = SdkHelper.appContext;
        adServer = new AdServer();
    }

    public static AdInvoker getInstance() {
        if (instance == null) {
            synchronized (AdInvokerImpl.class) {
                if (instance == null) {
                    instance = new AdInvokerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void request(AdRequest adRequest) {
        MimoLog.debug(TAG, "startRequest");
        try {
            NetworkUtils.init(context);
            // The request is still sent when this is false; the result only decides whether the
            // warning is logged.
            boolean isNetworkAccessible = NetworkUtils.isNetworkAvailable(context, NetworkType.NETWORK_WIFI.getValue()) || NetworkUtils.isNetworkAvailable(context, NetworkType.NETWORK_4G.getValue());
            if (!isNetworkAccessible) {
                MimoLog.warn(TAG, "slow network");
            }

            MimoLog.debug(TAG, "start real time request");
            adServer.request(adRequest);
        } catch (Exception e) {
            MimoLog.error(TAG, "getAdResponse exception:", e);
        }
    }
}
