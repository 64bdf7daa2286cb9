package ad.mimo;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Handle templated ad render failed
 */
public class TemplateRenderFailTask implements Runnable {
    /**
     * The listener that handles the render callback
     */
    public final MiMoTemplateListener owner;

    /**
     * Construct a [TemplateRenderFailTask] instance
     *
     * @param owner the listener to handle the render callback
     */
    public TemplateRenderFailTask(MiMoTemplateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Does not carry the SDK code or message; every render failure is reported as -2000.
        MLog.w("MiMoTemplateAd", "AdRenderFailed");
        // Notify error to developer
        owner.owner.notifyAdError(new MMAdError(-2000, null,
                "AdRenderFailed"));
    }
}
