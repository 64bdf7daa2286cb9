/* Stand-in for the Xiaomi ad mediation SDK's loaded template ad: showing it fills the config's container. */
package com.xiaomi.ad.mediation.template;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StubAdView;

public class MMTemplateAd {
    public final MMAdConfig config;
    private View view;

    public interface TemplateAdInteractionListener {
        void onAdShow();
    }

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        view = StubAdView.addTo(config.templateContainer, "AD");
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            config.templateContainer.removeView(view);
        }
    }
}
