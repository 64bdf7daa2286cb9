/*
 * Hosts the auto-login screen. onCreate inflates the auto-login layout with the wx and uuid
 * buttons hidden, starts a scale animation on the wx button and registers an InitSdkListener on
 * the XoAdSdk singleton. The listener and callback classes then call back in through the static
 * accessors. onCreate, onPause, onResume and onActivityResult are forwarded to the ChannelSdk
 * singleton. startLogin gives ChannelSdk a LoginSdkListener and posts a LoginTask, and jumpToGame
 * logs an event, stops the loading-dots ticker and replaces this screen with XXAppActivity.
 */
package com.pridalin.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

import app.ad.SdkLogger;
import app.ad.SdkUtils;
import app.channel.sdk.ChannelSdk;
import app.channel.sdk.LoginTask;
import app.game.ui.AutoUuidLoginClickListener;
import app.game.ui.AutoWxLoginClickListener;
import app.game.ui.InitSdkListener;
import app.game.ui.LoginSdkListener;
import app.game.ui.ConfigFetchTask;
import app.game.ui.LoadingDotsTask;
import app.game.ui.RequestLoginCallback;
import app.game.ui.ScaleAnimationListener;
import app.game.ui.UserInfoClickListener;

import app.net.api.ApiClient;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.game.XXAppActivity;

public class LoginActivity extends Activity {
    public XoAdSdk sdk;
    public LinearLayout wxLoginButton;
    public LinearLayout uuidLoginButton;
    public TextView loadingText;
    /**
     * Preference key for the stored login state; onCreate reads it here but does not keep the
     * result.
     */
    public String loginStateKey = "wx_login_state";
    public SharedPreferences prefs;
    public TextView statusText;
    public LinearLayout contentPanel;
    public LinearLayout guestPanel;
    /**
     * Posted by scheduleLoadingDots with a 500 ms delay; onDestroy and jumpToGame remove it so no
     * pending post outlives this screen.
     */
    public Runnable loadingDotsTask = new LoadingDotsTask(this);
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so posted tasks run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Starts at 3 and is changed here only through setLoginStep, which returns the stored value so
     * a caller can assign and use it in one expression.
     */
    public int loginStep = 3;

    // Accessors used by the listener and callback classes.
    public static XoAdSdk getSdk(LoginActivity activity) {
        return activity.sdk;
    }

    public static void showMessage(LoginActivity activity, String msg) {
        activity.showMessageOnUi(msg);
    }

    public static boolean isInputValid(LoginActivity activity, String s) {
        return activity.validateInput(s);
    }

    public static int setLoginStep(LoginActivity activity, int loginStep) {
        activity.loginStep = loginStep;
        return loginStep;
    }

    public static int getLoginStep(LoginActivity activity) {
        return activity.loginStep;
    }

    // Returns its argument unchanged.
    public static String echoString(LoginActivity activity, String s) {
        return s;
    }

    // Returns its argument unchanged.
    public static boolean echoFlag(LoginActivity activity, boolean flag) {
        return flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clearing the window background before super.onCreate leaves the layout's own background
        // as the only one drawn.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        // Lets the screen appear over the lock screen and wakes the display when it opens.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.prefs = getSharedPreferences("", MODE_PRIVATE);
        ChannelSdk.getInstance().onMainActivityCreate(this);
        this.prefs.getString(this.loginStateKey, "");
        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.channel_auto_login);
        this.wxLoginButton = (LinearLayout) findViewById(R.id.auto_wx_login);
        this.wxLoginButton.setVisibility(View.GONE);
        this.wxLoginButton.setOnClickListener(new AutoWxLoginClickListener(this));
        this.uuidLoginButton = (LinearLayout) findViewById(R.id.auto_uuid_login);
        this.uuidLoginButton.setVisibility(View.GONE);
        this.uuidLoginButton.setOnClickListener(new AutoUuidLoginClickListener(this));
        this.loadingText = (TextView) findViewById(R.id.login_loading);
        // setFlags replaces every paint flag with underline alone rather than adding it to the
        // existing flags.
        this.loadingText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.loadingText.setVisibility(View.GONE);
        TextView userInfoBtn = (TextView) findViewById(R.id.login_user_info);
        userInfoBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userInfoBtn.setOnClickListener(new UserInfoClickListener(this));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scalebig);
        // Keeps the button at its final scale after the animation ends instead of snapping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new ScaleAnimationListener(this, this.wxLoginButton, animation));
        this.wxLoginButton.startAnimation(animation);
        // Debug mode is switched off before getInstance, and the init listener is registered only
        // once the instance exists.
        XoAdSdk.setDebug(false);
        this.sdk = XoAdSdk.getInstance(this);
        this.sdk.setInitSdkListener(new InitSdkListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        ChannelSdk.getInstance().onPause(this);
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
        ChannelSdk.getInstance().onResume(this);
    }

    public final void showMessageOnUi(String msg) {
        // runOnUiThread runs the task at once on the UI thread or posts it from any other thread,
        // so background callbacks can use showMessage.
        runOnUiThread(new ConfigFetchTask(this, msg));
    }

    public void scheduleLoadingDots() {
        this.handler.postDelayed(this.loadingDotsTask, 500);
    }

    public void jumpToGame(String loginData) {
        // The event is logged first, while the activity is still alive for ApiClient and the
        // callback.
        logEvent("");
        if (this.handler != null) {
            this.handler.removeCallbacks(this.loadingDotsTask);
        }
        Intent intent = new Intent(this, XXAppActivity.class);
        intent.putExtra("data", loginData);
        startActivity(intent);
        // Finishing removes the login screen, so Back from the game does not return here.
        finish();
    }

    public void logEvent(String name) {
        String deviceId;
        // A null hash falls back to a literal, so the param entry is never null.
        if (SdkUtils.getDeviceIdHash(this) != null) {
            deviceId = SdkUtils.getDeviceIdHash(this);
        } else {
            deviceId = "";
        }
        Map<String, String> params = new HashMap();
        // Repeated puts under one key overwrite each other, so the map holds a single entry for
        // that key plus telIndex, name, param and channelId.
        params.put("", "");
        params.put("telIndex", "");
        params.put("", "");
        params.put("name", name);
        params.put("", "");
        params.put("param", deviceId);
        params.put("channelId", SdkUtils.readChannel(this));
        // RequestLoginCallback receives the same deviceId sent in the params.
        new ApiClient(this).uploadEventLog(params, new RequestLoginCallback(this, deviceId));
    }

    public final boolean validateInput(String s) {
        // fastjson's JSON.isValid is true only when the whole string parses as JSON.
        if (JSON.isValid(s)) {
            return true;
        }
        return false;
    }

    public void startLogin(String ssoId) {
        // Only statusText is null-checked; when it is set, contentPanel and guestPanel must be set
        // too, because they are hidden without a check.
        if (this.statusText != null) {
            this.statusText.setText("");
            this.statusText.setVisibility(View.VISIBLE);
            this.contentPanel.setVisibility(View.GONE);
            this.guestPanel.setVisibility(View.GONE);
        }
        ChannelSdk channelSdk = ChannelSdk.getInstance();
        // Stored on the singleton before the LoginTask is posted, so the callback that carries
        // ssoId is already in place when that task runs.
        channelSdk.loginCallback = new LoginSdkListener(this, ssoId);
        runOnUiThread(new LoginTask(channelSdk, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3000 reaches ChannelSdk; any other code is just written to the debug
        // log.
        if (3000 == requestCode) {
            ChannelSdk.getInstance().onActivityResult(requestCode, resultCode, data);
        } else {
            ChannelSdk.getInstance();
            SdkLogger.logDebug("" + "unknown requestCode in onActivityResult");
        }
    }
}
