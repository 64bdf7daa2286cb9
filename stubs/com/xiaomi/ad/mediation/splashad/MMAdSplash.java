/* Stand-in for the Xiaomi ad mediation SDK's splash ad: shown in the container, then dismissed; fails when a test sets fail. */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAdView;

public class MMAdSplash {
    public static boolean fail;
    public final Context context;
    public final String tagId;

    public interface SplashAdInteractionListener {
        void onAdDismissed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdSkip();
    }

    public MMAdSplash(Context context, String tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        boolean f = fail;
        StubAdView.post(() -> {
            if (f) {
                listener.onError(new MMAdError(MMAdError.LOAD_NO_FILL, "no ad for " + tagId));
                return;
            }
            StubAdView.addTo(config.splashContainer, "AD");
            listener.onAdShow();
            // Dismisses on the next main-looper turn with no countdown. onAdClicked and onAdSkip
            // are never called here, unlike a real splash, which the user can tap or skip.
            StubAdView.post(listener::onAdDismissed);
        });
    }
}
