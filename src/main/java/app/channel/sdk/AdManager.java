/*
 * Routes the game's ad requests to the activity's UI thread. The static show entry points all lead
 * into showAd, which adapts the game's AdCallback into an IntListener and passes it to
 * showRewardVideo on the lazily created singleton. That method wraps the listener in a
 * RewardVideoCallback and posts a LoadRewardVideoTask, so the result arrives later through the
 * listener and is not returned by the call. The interstitial path posts a FailCallbackTask
 * instead. The popup methods post tasks that show, fill or dismiss the banner popup, and
 * recordScreenSize keeps the display size in instance fields.
 */
package app.channel.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.callback.ConfigMarker;
import app.callback.IntListener;
import app.callback.ResultListener;
import app.ad.AdCallback;
import app.ad.callback.CloseCallback;
import app.game.ui.util.DebugLog;
import app.stats.AdType;

public class AdManager {
    public static AdManager instance;
    /**
     * Both sizes stay 0 until recordScreenSize has run on this instance.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    /** Counters the game keeps to pace its ads. */
    public static int showCount;
    public static int counter;
    public static int levelCount;

    public AdManager() {
    }

    public static AdManager getInstance() {
        // Creates the shared instance on the first call, and every later call returns that same
        // object.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The game's ads: each kind plays a reward video; the callback hears 0 when it was watched to
     * the reward, anything else otherwise. The type and text are the caller's statistics only.
     */
    public static void show(Activity activity, AdType type, String desc, AdCallback callback) {
        showAd(activity, callback);
    }

    public static void showAd(Activity activity, AdType type, String desc, AdCallback callback) {
        showAd(activity, callback);
    }

    public static void showVideoAd(Activity activity, AdType type, String desc, AdCallback callback) {
        showAd(activity, callback);
    }

    public static void showAd(Activity activity, AdCallback callback) {
        // The method reference lets the AdCallback receive the int that RewardVideoCallback later
        // forwards to the IntListener.
        getInstance().showRewardVideo(activity, callback::onResult, true, false);
    }

    /** This channel's interstitial closes at once with 0 (see notifyFailure). */
    public static void showInterstitialAd(Activity activity, AdCallback callback) {
        getInstance().notifyFailure(activity, callback::onResult);
    }

    public void onAppStart() {
    }

    public void onActivityStart(Activity activity) {
    }

    public void onAppStop() {
    }

    public void onActivityStop(Activity activity) {
    }

    public void showRewardVideo(Activity activity, IntListener listener, Boolean type, boolean singleRoc) {
        RewardVideoCallback callback = new RewardVideoCallback(this, listener);
        // Posting makes this return at once, and the listener is called later from the load task's
        // chain.
        activity.runOnUiThread(new LoadRewardVideoTask(this, activity, callback));
    }

    public void notifyFailure(Activity activity, CloseCallback failCallback) {
        activity.runOnUiThread(new FailCallbackTask(this, failCallback));
    }

    public void showPlaceholder(Activity activity, IntListener listener) {
        activity.runOnUiThread(new EmptyTask(this));
    }

    public void showTemplatePopup(Activity activity, ResultListener listener, int paramA, int paramB, int paramC) {
        activity.runOnUiThread(new ShowTemplatePopupTask(this, activity));
    }

    public void loadTemplate(Activity activity, FrameLayout layout, Dialog dialog, int eventId, boolean preloading, ResultListener listener) {
        activity.runOnUiThread(new LoadTemplateTask(this, activity, layout));
    }

    public void dismissPopup(Activity activity) {
        activity.runOnUiThread(new DismissPopupTask(this, activity));
    }

    public void recordScreenSize(Activity activity, ConfigMarker marker) {
        // The display's getWidth and getHeight values are the ones stored in the fields.
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // DisplayMetrics is filled only so its pixel size can be logged next to the stored pair
        // for comparison, and it is not kept.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        DebugLog.log("hc", "widthPixels2:" + dm.widthPixels + ",heightPixels2:" + dm.heightPixels);
        DebugLog.log("hc", "c_width:" + this.screenWidth + ",c_height:" + this.screenHeight);
        activity.runOnUiThread(new EmptyTask(this));
    }
}
