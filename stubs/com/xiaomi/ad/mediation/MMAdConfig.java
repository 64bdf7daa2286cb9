/* Stand-in for the Xiaomi ad mediation SDK's ad request settings. */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public int imageWidth, imageHeight, rewardCount;
    public String rewardName, userId;
    public Activity rewardVideoActivity;
    public ViewGroup templateContainer, splashContainer;

    public void setRewardVideoActivity(Activity activity) { rewardVideoActivity = activity; }
    public void setTemplateContainer(ViewGroup container) { templateContainer = container; }
    public void setSplashContainer(ViewGroup container) { splashContainer = container; }
}
