package app.ad.mediation;

import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

/**
 * The dialogs' native template ad: its container, loader and the ad shown now. placementId is the
 * channel's ad slot id.
 */
public class NativeAdHolder {
    /**
     * One shared holder. ad is the ad on screen now; it is destroyed when the next one loads.
     */
    public static NativeAdHolder instance;
    public FrameLayout container;
    public MMAdTemplate template;
    public MMTemplateAd ad;
    public String placementId;
}
