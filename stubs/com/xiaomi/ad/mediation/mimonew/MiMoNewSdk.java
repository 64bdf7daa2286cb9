/* Stand-in for the Xiaomi ad mediation SDK's start call: it has no remote config, so it reports success. */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.StubAdView;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static Context context;

    public static void init(Context appContext, IMediationConfigInitListener listener) {
        context = appContext;
        StubAdView.post(listener::onSuccess);
    }
}
