package ad.config;

import android.content.Context;

import app.concurrent.ThreadPools;
import lib.ads.core.common.network.BaseRequest;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.common.util.AndroidUtils;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.loader.TaskCreateInterceptor;
import com.xiaomi.ad.mediation.internal.track.InitAction;
import com.xiaomi.ad.mediation.internal.track.MediationTracker;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.toutiao.ToutiaoAdBannerAdapter;
import com.xiaomi.ad.mediation.toutiao.ToutiaoAdFeedAdapter;
import com.xiaomi.ad.mediation.toutiao.ToutiaoAdFullScreenInterstitialAdapter;
import com.xiaomi.ad.mediation.toutiao.ToutiaoAdRewardVideoAdapter;
import com.xiaomi.ad.mediation.toutiao.ToutiaoAdSplashAdapter;

/**
 * Holds the current AppIdConfig, requests updates and, once a "bytedance" app id is known,
 * initializes TTAdSdk and registers the adapters.
 */
public class ApiConfigModel implements BaseRequest.Callback {
    /**
     * Singleton of [ApiConfigModel]
     */
    public static volatile ApiConfigModel instance = null;

    /**
     * Indicate whether ByteDance SDK is initialized
     */
    public boolean initialized = false;

    /**
     * Application context
     */
    public Context context;

    /**
     * The current app id config
     */
    public AppIdConfig config;

    /**
     * The API used to obtain config
     */
    public UpidConfigRequest configRequest;

    /**
     * Application id sent with the config request
     */
    public String appId;

    /**
     * The tracker
     */
    public MediationTracker tracker;

    /**
     * SDK config; its debug flag is passed to the ByteDance SDK.
     */
    public MIMOAdSdkConfig sdkConfig;

    public ApiConfigModel(Context context) {
        configRequest = new UpidConfigRequest();
        configRequest.callback = this;
        // The application context is kept, but the tracker receives the context exactly as it was
        // passed in.
        this.context = context.getApplicationContext();
        tracker = new MediationTracker(context);
    }

    @Override
    public void onSuccess(Object resp) {
        AppIdConfig config = (AppIdConfig) resp;
        // A non-zero code (e.g. config unchanged for the sent comd5) carries no entries, so the
        // current config is kept and the reply is handled as a failure.
        if (config.code != 0) {
            onFailure(config.code);
            return;
        }
        // Replaces any cached config, while initToutiao runs only if initialization has not
        // already happened.
        this.config = config;
        if (!initialized) {
            initToutiao();
        }
        // Saved on EXECUTOR so the next ConfigLoadTask can start from this config.
        ThreadPools.EXECUTOR.submit(new ConfigSaveTask(this, config));
    }

    /**
     * Refresh the config manually
     */
    public void refresh() {
        MLog.d("ApiConfigModel", "Start to refresh config");
        // A non-null pendingRequest means a request is already in flight, so no second request is
        // started.
        boolean isDuring = configRequest.pendingRequest != null;
        if (isDuring) {
            MLog.w("ApiConfigModel", "Config has been refreshing already");
            return;
        }
        // Both flags are reset so the next onSuccess runs initToutiao again with the new config;
        // onFailure initializes again from the current config.
        initialized = false;
        TaskCreateInterceptor.BYTEDANCE_INIT_STATE = false;
        configRequest.callback = this;
        configRequest.appId = appId;
        configRequest.request(context, 20000);
    }

    public void resetRequest() {
        configRequest = new UpidConfigRequest();
    }

    /**
     * Create the ByteDance SDK manager
     */
    public final void initToutiao() {
        // Requires config to be non-null.
        String appId = config.getBytedanceAppId();
        if (appId == null) {
            // Without a "bytedance" entry, init and registration are skipped, but INIT is still
            // tracked below.
            MLog.w("ApiConfigModel", "appid is null, ToutiaoSDK init failed");
        } else {
            initialized = true;
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(config.getBytedanceAppId())
                            .useTextureView(true)
                            .appName(AndroidUtils.getApplicationName(context, context.getPackageName()))
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true)
                            .debug(sdkConfig != null && sdkConfig.isDebug())
                            .directDownloadNetworkType(4, 3)
                            .supportMultiProcess(false)
                            .build());

            // One handler for each ad type, all registered with the same app id.
            CommonUtils.registerHandler("bytedance", "AD_TYPE_FULL_SCREEN_INTERSTITIAL", appId, ToutiaoAdFullScreenInterstitialAdapter.class);
            CommonUtils.registerHandler("bytedance", "AD_TYPE_REWARD_VIDEO", appId, ToutiaoAdRewardVideoAdapter.class);
            CommonUtils.registerHandler("bytedance", "AD_TYPE_BANNER", appId, ToutiaoAdBannerAdapter.class);
            CommonUtils.registerHandler("bytedance", "AD_TYPE_SPLASH", appId, ToutiaoAdSplashAdapter.class);
            CommonUtils.registerHandler("bytedance", "AD_TYPE_FEED", appId, ToutiaoAdFeedAdapter.class);

            // Set only after every adapter has been registered.
            TaskCreateInterceptor.BYTEDANCE_INIT_STATE = true;
            MLog.i("ApiConfigModel", "ToutiaoSDK init success");
        }

        // Tracked on both paths: dcid is the "bytedance" app id (null when missing), and
        // placementid is this.appId.
        InitAction.Builder builder = new InitAction.Builder(context);
        builder.dcid(appId).dsp("bytedance").placementid(this.appId).action("INIT");
        tracker.trackAction(builder.build());
    }

    @Override
    public void onFailure(int code) {
        // The current config stays in use; when a refresh has reset the flags, it initializes
        // again from that config.
        MLog.w("ApiConfigModel", "request apiConfig failed");
        if (!initialized && config != null) {
            initToutiao();
        }
    }

    /**
     * Create an instance of config model
     */
    public static void init(Context context) {
        // Only the first call creates the instance; later calls keep the first context.
        if (instance == null) {
            synchronized (ApiConfigModel.class) {
                instance = new ApiConfigModel(context);
            }
        }
    }
}
