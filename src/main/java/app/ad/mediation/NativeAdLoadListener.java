package app.ad.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * Shows the first loaded template ad in the holder's container, replacing the one shown before;
 * a failed load is only logged.
 */
public class NativeAdLoadListener implements MMAdTemplate.TemplateAdListener, MMTemplateAd.TemplateAdInteractionListener {
    public final NativeAdHolder holder;

    public NativeAdLoadListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
        // The old ad is destroyed before it is replaced, so only one stays alive.
        if (holder.ad != null) {
            holder.ad.destroy();
        }
        holder.ad = ads.get(0);
        holder.ad.showAd(this);
    }

    public void onTemplateAdLoadError(MMAdError error) {
        // A failed load sends no callback, and any ad already shown stays up.
        Log.d("hc", "template load error: " + error);
    }

    public void onAdShow() {
        Log.d("hc", "template ad show");
    }
}
