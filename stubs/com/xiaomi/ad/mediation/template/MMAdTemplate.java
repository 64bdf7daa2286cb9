/* Stand-in for the Xiaomi ad mediation SDK's native template loader; fails (no fill) when a test sets fail. */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAdView;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    public static boolean fail;
    public final Context context;
    public final String tagId;

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    public MMAdTemplate(Context context, String tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        boolean f = fail;
        StubAdView.post(() -> {
            if (f) {
                listener.onTemplateAdLoadError(new MMAdError(MMAdError.LOAD_NO_FILL, "no ad for " + tagId));
            } else {
                // Always answers exactly one ad, made locally without any network request.
                listener.onTemplateAdLoaded(Collections.<MMTemplateAd>singletonList(new MMTemplateAd(config)));
            }
        });
    }
}
