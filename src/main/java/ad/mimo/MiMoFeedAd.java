/*
 * Adapts a loaded MiMo NativeAd and its NativeAdData to the mediation MMFeedAd interface. Text and
 * image getters forward values from the data, and the MiMo type and style numbers are mapped onto
 * the mediation's codes. Video-related getters return empty values. After registerView binds the
 * container to the MiMo ad, MiMo's show and click callbacks come back here; each notifies the
 * mediation listeners and is tracked as VIEW or CLICK.
 */
package ad.mimo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

import java.util.ArrayList;
import java.util.List;

public class MiMoFeedAd extends MMFeedAd implements NativeAd.NativeAdInteractionListener {

    public NativeAd nativeAd;
    public NativeAdData adData;

    public MiMoFeedAd(Context context, NativeAd ad, NativeAdData data, AdInternalConfig config) {
        super(context, config);
        this.nativeAd = ad;
        this.adData = data;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }

    @Override
    public Bitmap getAdLogo() {
        // No logo bitmap is supplied, so callers get null.
        return null;
    }

    @Override
    public String getBrand() {
        return adData.getAdMark();
    }

    @Override
    public String getCTAText() {
        return adData.getButtonText();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getDspName() {
        return "mimo";
    }

    @Override
    public MMAdImage getIcon() {
        return new MMAdImage(adData.getIconUrl());
    }

    @Override
    public List<MMAdImage> getImageList() {
        List<MMAdImage> result = new ArrayList<>();
        // Each URL becomes one MMAdImage, in the order the data lists them.
        for (String image : adData.getImageList()) {
            result.add(new MMAdImage(image));
        }
        return result;
    }

    @Override
    public int getInteractionType() {
        // The type numbers are swapped: MiMo type 1 returns 2, type 2 returns 1, and any other
        // type, e.g. 0 or 3, returns 0.
        int type = adData.getAdType();
        if (type == 1) {
            return 2;
        } else if (type == 2) {
            return 1;
        }
        return 0;
    }

    @Override
    public String getPackageName() {
        return "";
    }

    @Override
    public int getPatternType() {
        // Example: style 212 returns 2 and style 213 returns 4; any style outside 211 to 213
        // returns 0.
        int style = adData.getAdStyle();
        switch (style) {
            case 211:
                return 1;

            case 212:
                return 2;

            case 213:
                return 4;

            default:
                return 0;
        }
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    /**
     * None of the video getters carry data: no cover, zero duration and no view.
     */
    @Override
    public String getVideoCoverImage() {
        return "";
    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public View getVideoView(Context mContext) {
        return null;
    }

    @Override
    public void onAdClick() {
        MLog.d("MiMoFeedAd", "onAdClick");
        // Listeners are notified first, then the interaction is tracked.
        notifyAdClicked();
        trackInteraction("CLICK");
    }

    @Override
    public void onAdShow() {
        MLog.d("MiMoFeedAd", "onAdShow");
        notifyAdShown();
        trackInteraction("VIEW");
    }

    @Override
    public void registerView(Context context, ViewGroup viewGroup, View view, List<View> mClickViews, List<View> mCreativeViews, FrameLayout.LayoutParams layoutParams, FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        super.registerView(context, viewGroup, view, mClickViews, mCreativeViews, layoutParams, listener, videoListener);
        // The super registration runs in every case, but this object is handed to MiMo as its
        // listener only when at least one click view is given.
        if (mClickViews == null || mClickViews.isEmpty()) return;
        // The whole viewGroup is registered with MiMo; mClickViews only decides whether
        // registration happens.
        nativeAd.registerAdView(viewGroup, this);
    }
}
