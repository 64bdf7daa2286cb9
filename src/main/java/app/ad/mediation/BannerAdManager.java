package app.ad.mediation;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.xiaomi.ad.mediation.template.MMAdTemplate;

import app.callback.ResultListener;

/**
 * The banner popup at the bottom of the screen that holds a template ad. placementId is the
 * channel's ad slot id.
 */
public class BannerAdManager implements PopupWindow.OnDismissListener {
    public static BannerAdManager instance;
    public static Activity activity;
    public View bannerView;
    public ResultListener listener;
    public PopupWindow popup;
    public FrameLayout container;
    public MMAdTemplate template;
    public String placementId;

    /**
     * A lazily made single instance. Every call replaces the stored activity, even when the
     * instance already exists.
     */
    public static BannerAdManager getInstance(Activity activity) {
        BannerAdManager.activity = activity;
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public void dismissBanner() {
        // Only a popup that is showing is dismissed, so repeated calls do nothing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void onDismiss() {
        // Runs on every dismissal, so container must be set before the popup first shows.
        container.removeAllViews();
    }
}
