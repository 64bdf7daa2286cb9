package app.ad.mediation;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * Shows the loaded template ad in the banner and tells the banner's listener 0; a failed load
 * closes the banner and tells it -1.
 */
public class BannerTemplateLoadListener implements MMAdTemplate.TemplateAdListener, MMTemplateAd.TemplateAdInteractionListener {
    public final BannerAdManager banner;

    public BannerTemplateLoadListener(BannerAdManager banner) {
        this.banner = banner;
    }

    public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
        // The previous ad view is removed before the new ad shows.
        banner.container.removeAllViews();
        // Only the first ad is used, so the list must hold at least one.
        ads.get(0).showAd(this);
    }

    public void onTemplateAdLoadError(MMAdError error) {
        // The banner is dismissed before the listener hears -1.
        banner.dismissBanner();
        banner.listener.onResult(-1);
    }

    public void onAdShow() {
        // Success is reported once the ad is on screen, not when it loads.
        banner.listener.onResult(0);
    }
}
