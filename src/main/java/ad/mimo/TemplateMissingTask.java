package ad.mimo;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Handle templated ad is not shown because of template container missing
 */
public class TemplateMissingTask implements Runnable {

    /**
     * Reference to the model of the [MiMoTemplateAd]
     */
    public final MiMoTemplateAd owner;

    /**
     * Construct a [TemplateMissingTask]
     *
     * @param owner the model of [MiMoTemplateAd]
     */
    public TemplateMissingTask(MiMoTemplateAd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on ThreadPools.SCHEDULER, so the error reaches the listener after showAd has
        // returned.
        MLog.w("MiMoTemplateAd", "TemplateContainer is null");
        // Fixed code -300 with a null second argument.
        owner.notifyAdError(new MMAdError(-300, null,
                "TemplateContainer is null"));
    }
}
