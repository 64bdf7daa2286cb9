package ad.mimo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import app.concurrent.ThreadPools;

/**
 * Class of templated ad.
 */
public class MiMoTemplateAd extends MMTemplateAd {

    /**
     * The returned ad instance when ad is loaded successfully.
     */
    public TemplateAd templateAd;

    /**
     * Constructor of templated ad.
     *
     * @param ad      [TemplateAd] Returned ad instance from ad SDK
     * @param context Application context
     * @param mConfig Internal config
     */
    public MiMoTemplateAd(TemplateAd ad, @NonNull Context context, @NonNull AdInternalConfig mConfig) {
        super(context, mConfig);
        templateAd = ad;
    }

    @Override
    public String getDspName() {
        return "mimo";
    }

    @Override
    public void showAd(TemplateAdInteractionListener listener) {
        // Set before any early return, so the missing-container error can still reach this
        // listener.
        setAdInteractionListener(listener);
        // With no TemplateAd, nothing is shown and no error is reported.
        if (templateAd != null) {
            // The container is read from mConfig on each show.
            if (mConfig.getTemplateContainer() == null) {
                // Reported asynchronously, and showAd returns without showing anything.
                ThreadPools.SCHEDULER.execute(new TemplateMissingTask(this));
                return;
            }
            templateAd.show(mConfig.getTemplateContainer(), new MiMoTemplateListener(this));
        }
    }
}
