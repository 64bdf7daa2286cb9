/*
 * Runs an auto-login screen without ChannelSdk calls. onCreate inflates the autologin layout with
 * the wx and uuid buttons hidden, animates the wx button and registers a GoogleInitSdkListener on
 * the XoAdSdk singleton, and the Google* listeners and tasks call back through the static
 * accessors. showMessageOnUi and showToast each post their own Runnable to the UI thread.
 * scheduleLoadingDots starts the 500 ms dots ticker, and jumpToGame stops it and passes the login
 * data to XXAppActivity before finishing. logStartEvent uploads the device hash and channel
 * through ApiClient.
 */
package com.pridalin.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldenor.common.XoAdSdk;
import com.jallatro.mermaid.mi.R;

import app.game.ui.GoogleAutoUuidLoginClickListener;
import app.game.ui.GoogleAutoWxLoginClickListener;
import app.game.ui.GoogleInitSdkListener;
import app.game.ui.GoogleLoadingDotsTask;
import app.game.ui.RequestLoginCallback;
import app.game.ui.ScaleAnimationListener;
import app.game.ui.GoogleConfigFetchTask;
import app.game.ui.GoogleLoginTask;
import app.game.ui.util.DebugLog;

import app.ad.SdkUtils;
import app.net.api.ApiClient;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.game.XXAppActivity;

public class LoginGoogleActivity extends Activity {
    public XoAdSdk sdk;
    public LinearLayout wxLoginButton;
    public LinearLayout uuidLoginButton;
    public TextView loadingText;
    public TextView statusText;
    public LinearLayout contentPanel;
    public LinearLayout guestPanel;
    public Runnable loadingDotsTask = new GoogleLoadingDotsTask(this);
    public Handler handler = new Handler();
    /**
     * Starts at 3 and is changed only through setLoginStep, which returns the value it stored.
     */
    public int loginStep = 3;

    // Accessors used by the listener and callback classes.
    public static void showMessage(LoginGoogleActivity activity, String msg) {
        activity.showMessageOnUi(msg);
    }

    public static boolean isInputValid(LoginGoogleActivity activity, String s) {
        return activity.validateInput(s);
    }

    public static XoAdSdk getSdk(LoginGoogleActivity activity) {
        return activity.sdk;
    }

    public static int getLoginStep(LoginGoogleActivity activity) {
        return activity.loginStep;
    }

    public static int setLoginStep(LoginGoogleActivity activity, int loginStep) {
        activity.loginStep = loginStep;
        return loginStep;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window background is cleared before super.onCreate so only the layout background is
        // drawn.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Must precede the findViewById lookups below, which resolve against this layout.
        setContentView(R.layout.autologin);
        this.wxLoginButton = (LinearLayout) findViewById(R.id.auto_wx_login);
        this.wxLoginButton.setVisibility(View.GONE);
        this.wxLoginButton.setOnClickListener(new GoogleAutoWxLoginClickListener(this));
        this.uuidLoginButton = (LinearLayout) findViewById(R.id.auto_uuid_login);
        this.uuidLoginButton.setVisibility(View.GONE);
        this.uuidLoginButton.setOnClickListener(new GoogleAutoUuidLoginClickListener(this));
        this.loadingText = (TextView) findViewById(R.id.login_loading);
        // setFlags replaces all paint flags with underline instead of adding to them.
        this.loadingText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.loadingText.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scalebig);
        // Keeps the wx button at its final scale once the animation ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new ScaleAnimationListener(this, this.wxLoginButton, animation));
        this.wxLoginButton.startAnimation(animation);
        // Debug is turned off before the singleton is fetched, and the listener is attached only
        // after getInstance returns.
        XoAdSdk.setDebug(false);
        this.sdk = XoAdSdk.getInstance(this);
        this.sdk.setInitSdkListener(new GoogleInitSdkListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // the loading ticker reschedules itself: it ends with the screen
        if (this.handler != null) {
            this.handler.removeCallbacks(this.loadingDotsTask);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void showMessageOnUi(String msg) {
        // Safe to call from any thread because runOnUiThread runs the task directly on the UI
        // thread or posts it there.
        runOnUiThread(new GoogleConfigFetchTask(this, msg));
    }

    public void showToast(String msg) {
        // Uses a separate Runnable from showMessageOnUi, so the two calls show messages through
        // different tasks.
        runOnUiThread(new GoogleLoginTask(this, msg));
    }

    public void scheduleLoadingDots() {
        // Posts one tick 500 ms later; onDestroy and jumpToGame cancel any tick still pending.
        this.handler.postDelayed(this.loadingDotsTask, 500);
    }

    public void jumpToGame(String loginData) {
        // The ticker is cancelled before leaving so it does not keep posting after finish.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.loadingDotsTask);
        }
        DebugLog.log("进入主游戏了。。。");
        Intent intent = new Intent(this, XXAppActivity.class);
        intent.putExtra("data", loginData);
        startActivity(intent);
        // Finishing removes the login screen from the back stack.
        finish();
    }

    public void logStartEvent() {
        String deviceID;
        // A null device hash falls back to a literal, so param is never null.
        if (SdkUtils.getDeviceIdHash(this) != null) {
            deviceID = SdkUtils.getDeviceIdHash(this);
        } else {
            deviceID = "";
        }
        Map<String, String> params = new HashMap();
        // Puts under a repeated key overwrite one another, leaving one entry for that key beside
        // telIndex, name, param and channelId.
        params.put("", "");
        params.put("telIndex", "");
        params.put("", "");
        params.put("name", "");
        params.put("", "");
        params.put("param", deviceID);
        params.put("channelId", SdkUtils.readChannel(this));
        new ApiClient(this).uploadEventLog(params, new RequestLoginCallback(this, deviceID));
    }

    public final boolean validateInput(String s) {
        // True only when fastjson's JSON.isValid accepts the whole string as JSON.
        if (JSON.isValid(s)) {
            return true;
        }
        return false;
    }
}
