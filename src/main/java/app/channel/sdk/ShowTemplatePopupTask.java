/*
 * Runnable that AdManager.showTemplatePopup posts to the UI thread to show a banner popup at the
 * bottom of the screen and load a template ad into it. It works on the activity's shared
 * BannerAdManager. The popup and its inflated view are built on first use and reused later. The
 * container is looked up again on each run, and a new template is created and loaded each time
 * with a BannerTemplateLoadListener.
 */
package app.channel.sdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.jallatro.mermaid.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import app.ad.mediation.BannerAdManager;
import app.ad.mediation.BannerTemplateLoadListener;

public class ShowTemplatePopupTask implements Runnable {
    public final Activity activity;

    public ShowTemplatePopupTask(AdManager adManager, Activity activity) {
        this.activity = activity;
    }

    public void run() {
        BannerAdManager banner = BannerAdManager.getInstance(this.activity);
        EmptyCallback callback = new EmptyCallback(this);
        // bannerView is cleared here and then set again in either branch. The listener becomes an
        // EmptyCallback, so this path ignores results.
        banner.bannerView = null;
        banner.listener = callback;
        if (banner.popup == null) {
            // Inflation uses the static BannerAdManager.activity, not this task's activity field.
            banner.bannerView = LayoutInflater.from(BannerAdManager.activity).inflate(R.layout.fragment_template, null);
            // The popup is not focusable.
            banner.popup = new PopupWindow(banner.bannerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            banner.popup.setOutsideTouchable(false);
            banner.popup.setClippingEnabled(false);
        } else {
            // Reusing the popup's content view makes the container lookup below find the view that
            // is already on screen.
            banner.bannerView = banner.popup.getContentView();
        }
        banner.container = (FrameLayout) banner.bannerView.findViewById(R.id.template_container);
        // An already visible popup is left as it is, so repeat calls only reload the ad into the
        // same container. The dismiss listener is set only when the popup is shown here.
        if (!banner.popup.isShowing()) {
            // Shown 50 px above the bottom edge.
            banner.popup.showAtLocation(banner.bannerView, Gravity.BOTTOM, 0, 50);
            BannerAdManager.activity.getWindowManager().getDefaultDisplay().getHeight();
            banner.popup.setOnDismissListener(banner);
        }
        // A new template replaces the previous one on every run, even when the popup was already
        // showing.
        banner.template = new MMAdTemplate(BannerAdManager.activity, banner.placementId);
        banner.template.onCreate();
        MMAdConfig config = new MMAdConfig();
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        banner.container.setPadding(0, 0, 0, 0);
        config.setTemplateContainer(banner.container);
        banner.template.load(config, new BannerTemplateLoadListener(banner));
    }
}
