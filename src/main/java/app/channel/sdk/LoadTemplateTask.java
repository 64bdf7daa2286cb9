/*
 * Runnable that AdManager.loadTemplate posts to the UI thread. It loads a template ad into the
 * given FrameLayout, using the shared NativeAdHolder and a NativeAdLoadListener that receives the
 * load result.
 */
package app.channel.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import app.ad.mediation.NativeAdHolder;
import app.ad.mediation.NativeAdLoadListener;

public class LoadTemplateTask implements Runnable {
    public final Activity activity;
    public final FrameLayout layout;

    public LoadTemplateTask(AdManager adManager, Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public void run() {
        // The single holder is reused, and each run replaces its container and template, so only
        // the latest layout is tracked.
        if (NativeAdHolder.instance == null) {
            NativeAdHolder.instance = new NativeAdHolder();
        }
        NativeAdHolder holder = NativeAdHolder.instance;
        holder.container = this.layout;
        holder.template = new MMAdTemplate(this.activity, holder.placementId);
        holder.template.onCreate();
        MMAdConfig config = new MMAdConfig();
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        // Padding is zeroed before the container goes into the config, so the template is laid out
        // from the container's edges.
        holder.container.setPadding(0, 0, 0, 0);
        config.setTemplateContainer(holder.container);
        holder.template.load(config, new NativeAdLoadListener(holder));
    }
}
