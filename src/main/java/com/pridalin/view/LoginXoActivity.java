/*
 * Picks one of two login screens in onCreate. A special channel or a stored login state of "1" or
 * "2" gets the autologin layout through setupAutoLoginView; any other case gets the logingamenew
 * layout with wx, uuid, guest-status and switch controls. Both paths end in initSdk, which
 * registers a LoginXoInitSdkListener on the XoAdSdk singleton. The LoginXo* listeners and tasks
 * call back through the static accessors, and onResume posts a LoginXoResumeRunnable each time the
 * screen returns. Only the fields of the chosen layout are assigned; the other layout's views stay
 * null.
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

import app.game.ui.LoginXoTask;
import app.game.ui.LoginXoAutoUuidLoginClickListener;
import app.game.ui.LoginXoAutoWxLoginClickListener;
import app.game.ui.LoginXoInitSdkListener;
import app.game.ui.RequestLoginCallback;
import app.game.ui.LoginXoResumeRunnable;
import app.game.ui.ScaleAnimationListener;
import app.game.ui.LoginXoConfigFetchTask;
import app.game.ui.LoginXoSwitchClickListener;
import app.game.ui.LoginXoLoadingDotsTask;
import app.game.ui.LoginXoUuidClickListener;
import app.game.ui.LoginXoWxClickListener;
import app.game.ui.util.DebugLog;

import app.ad.SdkUtils;
import app.net.api.ApiClient;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.game.XXAppActivity;

public class LoginXoActivity extends Activity {
    public XoAdSdk sdk;
    public LinearLayout wxLoginButton;
    /**
     * Set only on the autologin path; wxLoginButton and uuidLoginButton are set only on the
     * logingamenew path.
     */
    public LinearLayout autoWxLoginButton;
    public LinearLayout uuidLoginButton;
    public LinearLayout autoUuidLoginButton;
    public String loginStateKey = "wx_login_state";
    /**
     * Replaced in onCreate by the stored value, so the "0" initial value is not seen once onCreate
     * has run.
     */
    public String loginState = "0";
    public TextView loadingText;
    public SharedPreferences prefs;
    public TextView switchButton;
    public TextView statusText;
    /**
     * Starts false and changes only through setLoginFlag, which returns the value it stored.
     */
    public boolean loginFlag = false;
    public LinearLayout loginGameButton;
    public Runnable loadingDotsTask = new LoginXoLoadingDotsTask(this);
    public Handler handler = new Handler();
    /**
     * Starts at 3 and is changed only through setLoginStep.
     */
    public int loginStep = 3;

    // Accessors used by the listener and callback classes.
    public static boolean checkSpecialChannel(LoginXoActivity activity) {
        return activity.isSpecialChannel();
    }

    public static String getLoginState(LoginXoActivity activity) {
        return activity.loginState;
    }

    public static boolean getLoginFlag(LoginXoActivity activity) {
        return activity.loginFlag;
    }

    public static XoAdSdk getSdk(LoginXoActivity activity) {
        return activity.sdk;
    }

    public static int getLoginStep(LoginXoActivity activity) {
        return activity.loginStep;
    }

    public static void showMessage(LoginXoActivity activity, String msg) {
        activity.showMessageOnUi(msg);
    }

    public static boolean setLoginFlag(LoginXoActivity activity, boolean loginFlag) {
        activity.loginFlag = loginFlag;
        return loginFlag;
    }

    public static int setLoginStep(LoginXoActivity activity, int loginStep) {
        activity.loginStep = loginStep;
        return loginStep;
    }

    public static boolean isInputValid(LoginXoActivity activity, String s) {
        return activity.validateInput(s);
    }

    // Returns its argument unchanged.
    public static boolean passFlag(LoginXoActivity activity, boolean flag) {
        return flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.prefs = getSharedPreferences("", MODE_PRIVATE);
        // getString returns its default when the key is absent, so loginState is not null after
        // this line.
        this.loginState = this.prefs.getString(this.loginStateKey, "");
        // The channel test comes first, so these channels get the autologin layout whatever state
        // is stored.
        if (isSpecialChannel()) {
            setContentView(R.layout.autologin);
            setupAutoLoginView();
        } else if (this.loginState.equals("1")) {
            setContentView(R.layout.autologin);
            setupAutoLoginView();
        } else if (this.loginState.equals("2")) {
            setContentView(R.layout.autologin);
            setupAutoLoginView();
        } else {
            setContentView(R.layout.logingamenew);
            this.loginGameButton = (LinearLayout) findViewById(R.id.logingame_btn);
            TextView noticeLabel = (TextView) findViewById(R.id.login_redp_num);
            noticeLabel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            this.wxLoginButton = (LinearLayout) findViewById(R.id.wx_login);
            this.wxLoginButton.setVisibility(View.GONE);
            this.wxLoginButton.setOnClickListener(new LoginXoWxClickListener(this));
            this.uuidLoginButton = (LinearLayout) findViewById(R.id.uuid_login);
            this.uuidLoginButton.setVisibility(View.GONE);
            this.uuidLoginButton.setOnClickListener(new LoginXoUuidClickListener(this));
            // On this layout statusText is the guest_login view, hidden until a listener shows it.
            this.statusText = (TextView) findViewById(R.id.guest_login);
            this.statusText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            this.statusText.setVisibility(View.GONE);
            this.switchButton = (TextView) findViewById(R.id.switch_btn);
            // setFlags leaves underline as the only paint flag instead of adding it.
            this.switchButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            this.switchButton.setOnClickListener(new LoginXoSwitchClickListener(this));
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.scalebig);
            animation.setFillAfter(true);
            // The animation listener gets the same button the animation runs on.
            animation.setAnimationListener(new ScaleAnimationListener(this, this.wxLoginButton, animation));
            this.wxLoginButton.startAnimation(animation);
            // The SDK is initialised on this path too, after the views exist for its listener to
            // use.
            initSdk();
        }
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
        // Posted on every resume, including the first one right after onCreate.
        runOnUiThread(new LoginXoResumeRunnable(this));
    }

    public final void showMessageOnUi(String msg) {
        runOnUiThread(new LoginXoConfigFetchTask(this, msg));
    }

    public void showToast(String msg) {
        runOnUiThread(new LoginXoTask(this, msg));
    }

    public void scheduleLoadingDots() {
        this.handler.postDelayed(this.loadingDotsTask, 500);
    }

    public void jumpToGame(String loginData) {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.loadingDotsTask);
        }
        DebugLog.log("进入主游戏了。。。");
        Intent intent = new Intent(this, XXAppActivity.class);
        intent.putExtra("data", loginData);
        startActivity(intent);
        finish();
    }

    public void logStartEvent() {
        String deviceID;
        if (SdkUtils.getDeviceIdHash(this) != null) {
            deviceID = SdkUtils.getDeviceIdHash(this);
        } else {
            deviceID = "";
        }
        Map<String, String> params = new HashMap();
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
        if (JSON.isValid(s)) {
            return true;
        }
        return false;
    }

    public final boolean isSpecialChannel() {
        String channel = SdkUtils.readChannel(this);
        // Compares the channel read on each call with two fixed values; for example, "10599"
        // returns true and any other value returns false.
        if (channel.equals("10548") || channel.equals("10599")) {
            return true;
        }
        return false;
    }

    /**
     * Assumes the autologin layout is already set, since every lookup below targets its ids.
     */
    public final void setupAutoLoginView() {
        this.autoWxLoginButton = (LinearLayout) findViewById(R.id.auto_wx_login);
        this.autoWxLoginButton.setVisibility(View.GONE);
        this.autoWxLoginButton.setOnClickListener(new LoginXoAutoWxLoginClickListener(this));
        this.autoUuidLoginButton = (LinearLayout) findViewById(R.id.auto_uuid_login);
        this.autoUuidLoginButton.setVisibility(View.GONE);
        this.autoUuidLoginButton.setOnClickListener(new LoginXoAutoUuidLoginClickListener(this));
        this.loadingText = (TextView) findViewById(R.id.login_loading);
        this.loadingText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.loadingText.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scalebig);
        animation.setFillAfter(true);
        // Animates autoWxLoginButton, because wxLoginButton is not assigned on this path.
        animation.setAnimationListener(new ScaleAnimationListener(this, this.autoWxLoginButton, animation));
        this.autoWxLoginButton.startAnimation(animation);
        // Called after the views are wired, so the init listener finds them in place.
        initSdk();
    }

    public final void initSdk() {
        // Debug is switched off before getInstance, and the listener is attached only once the
        // instance exists.
        XoAdSdk.setDebug(false);
        this.sdk = XoAdSdk.getInstance(this);
        this.sdk.setInitSdkListener(new LoginXoInitSdkListener(this));
    }
}
