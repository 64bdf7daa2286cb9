/*
 * Runnable that AdManager.showRewardVideo posts to the UI thread. It loads one reward video
 * through the shared RewardVideoHolder, and a RewardVideoLoadListener built on that holder takes
 * over once loading finishes.
 */
package app.channel.sdk;

import android.app.Activity;

import app.ad.callback.AdEventSink;
import app.ad.mediation.RewardVideoHolder;
import app.ad.mediation.RewardVideoLoadListener;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

public class LoadRewardVideoTask implements Runnable {
    public final Activity activity;
    public final AdEventSink adListener;

    public LoadRewardVideoTask(AdManager adManager, Activity activity, AdEventSink adListener) {
        this.activity = activity;
        this.adListener = adListener;
    }

    public void run() {
        // The holder is created once and reused. Each run overwrites its activity, callback and
        // reward flag, so a second request replaces the callback of the first.
        if (RewardVideoHolder.instance == null) {
            RewardVideoHolder.instance = new RewardVideoHolder();
        }
        RewardVideoHolder holder = RewardVideoHolder.instance;
        holder.activity = this.activity;
        holder.callback = this.adListener;
        holder.rewarded = false;
        // A new reward video is built for every request from the holder's placementId and created
        // before loading.
        holder.rewardVideo = new MMAdRewardVideo(this.activity, holder.placementId);
        holder.rewardVideo.onCreate();
        MMAdConfig config = new MMAdConfig();
        config.imageWidth = 1080;
        config.imageHeight = 1920;
        config.rewardCount = 1;
        config.rewardName = "金币";
        // This is the uid that ChannelSdk stores on a successful login; it stays null until a
        // login succeeds.
        config.userId = ChannelSdk.userId;
        config.setRewardVideoActivity(holder.activity);
        holder.rewardVideo.load(config, new RewardVideoLoadListener(holder));
    }
}
