/*
 * Receives MiMo template-ad callbacks: click, dismiss and show go straight to the owning
 * MiMoTemplateAd on the calling thread.
 */
package ad.mimo;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.xiaomi.ad.common.util.MLog;

import app.concurrent.ThreadPools;

/**
 * Listener that handles the callback from MiMo SDK.
 */
public class MiMoTemplateListener implements TemplateAd.TemplateAdInteractionListener {

    /**
     * The holder of listener
     */
    public final MiMoTemplateAd owner;

    public MiMoTemplateListener(MiMoTemplateAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClick() {
        MLog.d("MiMoTemplateAd", "onAdClick");
        owner.notifyAdClicked();
    }

    @Override
    public void onAdDismissed() {
        MLog.d("MiMoTemplateAd", "onAdDismissed");
        owner.notifyAdDismissed();
    }

    /**
     * A render failure is reported later from ThreadPools.SCHEDULER as MMAdError -2000
     * "AdRenderFailed"; the SDK's code and msg are not passed on.
     */
    @Override
    public void onAdRenderFailed(int code, String msg) {
        /* Execute in a thread */
        ThreadPools.SCHEDULER.execute(new TemplateRenderFailTask(this));
    }

    @Override
    public void onAdShow() {
        MLog.d("MiMoTemplateAd", "onAdShow");
        owner.notifyAdShow();
    }
}
