/*
 * Login screen that picks one of two layouts at start, waits for the ad SDK to finish
 * initializing, then starts a wx or guest login on its own or after a tap. The channel and the
 * saved login state choose both the layout and the automatic login type. LoginJMTask calls the SDK
 * login, LoginJMCallback saves the new state and asks for the config, LoginJMConfigCallback checks
 * and stores that config, and launchGame opens the game activity with the login JSON. These
 * classes share the loginInProgress flag and the button views, and they bring the buttons back
 * whenever a step fails.
 */
package com.pridalin.view;

import android.app.Activity;
import android.content.Context;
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

import app.game.ui.ScaleAnimationListener;
import app.game.ui.util.LoginPrefs;
import app.game.ui.util.DebugLog;
import app.callback.CompletionListener;
import app.ad.SdkUtils;

import com.alibaba.fastjson.JSONObject;

import app.net.api.ApiClient;
import app.net.api.callback.RankCallback;
import app.table.ConfigType;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.game.XXAppActivity;

/**
 * Fields are public because the helper Runnable and callback classes in this package read and
 * write them directly; views that belong to the layout not in use stay null, and the helpers test
 * for null to tell which layout is loaded.
 */
public class LoginJMActivity extends Activity {
    public XoAdSdk sdk;
    public TextView loadingText;
    public LinearLayout wxLoginLayout;
    public LinearLayout autoWxLoginLayout;
    public LinearLayout uuidLoginLayout;
    public LinearLayout autoUuidLoginLayout;
    public LinearLayout loginGameBtnLayout;
    public TextView switchBtn;
    public TextView guestLoginText;
    public SharedPreferences prefs;
    /**
     * Preference key whose value LoginJMCallback sets to "1" after a wx login and "2" after any
     * other type.
     */
    public String loginStateKey = "wx_login_state";
    public String loginState = "0";
    /**
     * Set by LoginJMTask when a login starts, and cleared by the login callbacks,
     * RestoreLoginUiRunnable or onResume.
     */
    public boolean loginInProgress = false;
    public boolean loginCancelled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        // Lets the screen show over the lock screen and wake the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        prefs = getSharedPreferences("wx_login_sf", Context.MODE_PRIVATE);
        // Read once per start; a login saved in an earlier session selects the automatic layout
        // below.
        loginState = LoginPrefs.getString(prefs, loginStateKey);
        // Channel 10548, state "1" and state "2" all get the automatic layout; initSdk tests the
        // same cases in the same order, so loadingText, which only setupAutoLogin assigns, is set
        // whenever initSdk shows it.
        if (SdkUtils.readChannel(LoginJMActivity.this).equals("10548")){
            setContentView(R.layout.autologin);
            setupAutoLogin();
        } else if (loginState.equals("1")) {
            setContentView(R.layout.autologin);
            setupAutoLogin();
        } else if (loginState.equals("2")) {
            setContentView(R.layout.autologin);
            setupAutoLogin();
        } else {
            // Manual layout: every button starts hidden and appears only after a login attempt
            // fails or onResume restores it.
            setContentView(R.layout.logingamenew);
            loginGameBtnLayout = (LinearLayout) findViewById(R.id.logingame_btn);
            loginGameBtnLayout.setVisibility(View.GONE);
            TextView redpText = (TextView) findViewById(R.id.login_redp_num);
            redpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            wxLoginLayout = (LinearLayout) findViewById(R.id.wx_login);
            wxLoginLayout.setVisibility(View.GONE);
            wxLoginLayout.setOnClickListener(new LoginJMWxClickListener(this));
            uuidLoginLayout = (LinearLayout) findViewById(R.id.uuid_login);
            uuidLoginLayout.setVisibility(View.GONE);
            uuidLoginLayout.setOnClickListener(new LoginJMUuidClickListener(this));
            guestLoginText = (TextView) findViewById(R.id.guest_login);
            guestLoginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            switchBtn = (TextView) findViewById(R.id.switch_btn);
            switchBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            switchBtn.setOnClickListener(new LoginJMSwitchClickListener(this));
            Animation scalebig = AnimationUtils.loadAnimation(this, R.anim.scalebig);
            scalebig.setFillAfter(true);
            scalebig.setAnimationListener(new ScaleAnimationListener(this, wxLoginLayout, scalebig));
            wxLoginLayout.startAnimation(scalebig);
            // Both layouts end in initSdk, so the SDK is set up once per activity.
            initSdk();
        }
    }

    /**
     * Automatic login starts from the SDK completion callback, because LoginJMTask calls
     * sdk.showLogin and sdk is assigned here.
     */
    public final void initSdk() {
        XoAdSdk.setDebug(false);
        sdk = XoAdSdk.getInstance(this);
        sdk.setInitSdkListener(new CompletionListener() {
            @Override
            public void complete() {
                // Starts the dots ticker; in the automatic layout guestLoginText is null, so its
                // first tick stops it.
                scheduleDotsUpdate();
                // Delays are 1000 ms for channel 10548, 500 ms for a saved state and 1500 ms on a
                // first run; a first run logs in as guest unless loginCancelled has been set by
                // then.
                if (isSpecialChannel()) {
                    loadingText.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startLogin("guest");
                        }
                    }, 1000L);
                } else if (loginState.equals("1")) {
                    loadingText.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startLogin("wx");
                        }
                    }, 500L);
                } else if (loginState.equals("2")) {
                    loadingText.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startLogin("guest");
                        }
                    }, 500L);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Checked when the delay ends rather than when it was posted, so a
                            // cancel during the 1.5 s wait stops the guest login.
                            if (!loginCancelled) {
                                switchBtn.setVisibility(View.GONE);
                                startLogin("guest");
                            }
                        }
                    }, 1500L);
                }
                // Sent as soon as the SDK is ready, whatever the login outcome.
                logStartupEvent();
            }
        });
    }

    /**
     * Login work runs on the UI thread because LoginJMTask changes views.
     */
    public void startLogin(String loginType) {
        // runOnUiThread runs the task at once when called on the UI thread and posts it otherwise.
        this.runOnUiThread(new LoginJMTask(this, loginType));
    }
    

    /**
     * Stops the self-rescheduling dots ticker before leaving, then opens the game with the login
     * JSON as the "data" extra and finishes this activity so it leaves the back stack.
     */
    public void launchGame(String loginData) {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.dotsRunnable);
        }

        Intent intent = new Intent(this, XXAppActivity.class);
        intent.putExtra("data", loginData);
        startActivity(intent);
        finish();
    }

    // Cycles the trailing dots of the loading text until the text view is gone.
    public Runnable dotsRunnable = new Runnable() {
        public void run() {
            if (guestLoginText == null) {
                handler.removeCallbacks(dotsRunnable);
                return;
            }
            // The string holds 7 characters, three of text plus four dots; with dotCount 3, 2 and
            // 1 the substring keeps 4, 5 and 6 characters, showing one, two and then three dots
            // before the count wraps back to 3.
            guestLoginText.setText("登录中....".substring(0, 7 - dotCount));
            dotCount--;
            if (dotCount <= 0) {
                dotCount = 3;
            }
            // Removing first leaves at most one pending tick, even if scheduleDotsUpdate was also
            // called from initSdk.
            handler.removeCallbacks(dotsRunnable);
            scheduleDotsUpdate();
        }
    };
    /**
     * Built with the activity, so it posts to the main thread's looper and the ticker touches
     * views on the UI thread.
     */
    public Handler handler= new Handler();
    /**
     * Counts down 3, 2, 1 and wraps to 3; a count of 3 shows one dot.
     */
    public int dotCount = 3;

    public void scheduleDotsUpdate() {
        handler.postDelayed(dotsRunnable, 500L);
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.log("onPause..");
    }

    @Override
    public void onDestroy() {
        // the loading ticker reschedules itself: it ends with the screen
        if (handler != null) {
            handler.removeCallbacks(dotsRunnable);
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("onResume..");
        // If a login was still running when the activity came back, the buttons of whichever
        // layout is loaded come back after 5 s and the flag is cleared; otherwise only the flag is
        // cleared.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loginInProgress) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // A non-null guestLoginText means the manual layout, where
                            // wxLoginLayout and uuidLoginLayout were also found.
                            if (guestLoginText != null) {
                                guestLoginText.setVisibility(View.GONE);
                                wxLoginLayout.setVisibility(View.VISIBLE);
                                uuidLoginLayout.setVisibility(View.VISIBLE);
                            }
                            if (autoWxLoginLayout != null) {
                                autoWxLoginLayout.setVisibility(View.VISIBLE);
                            }
                            if (autoUuidLoginLayout != null) {
                                autoUuidLoginLayout.setVisibility(View.VISIBLE);
                            }
                            loginInProgress = false;
                        }
                    }, 5000L);
                } else {
                    loginInProgress = false;
                }
            }
        });
    }

    /**
     * Sets up the automatic layout: both retry buttons start hidden and appear only after a
     * failure or an onResume restore, and a tap reruns the login of that type.
     */
    public final void setupAutoLogin() {
        autoWxLoginLayout = (LinearLayout) findViewById(R.id.auto_wx_login);
        autoWxLoginLayout.setVisibility(View.GONE);
        autoWxLoginLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startLogin("wx");
            }
        });
        autoUuidLoginLayout = (LinearLayout) findViewById(R.id.auto_uuid_login);
        autoUuidLoginLayout.setVisibility(View.GONE);
        autoUuidLoginLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startLogin("guest");
            }
        });
        loadingText = (TextView) findViewById(R.id.login_loading);
        loadingText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loadingText.setVisibility(View.GONE);
        // The listener restarts the same animation on autoWxLoginLayout each time it ends, so it
        // loops for as long as the screen is up.
        final Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.scalebig);
        fadeAnimation.setFillAfter(true);
        Animation.AnimationListener animListener = new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                autoWxLoginLayout.startAnimation(fadeAnimation);
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationStart(Animation animation) {
            }
        };
        fadeAnimation.setAnimationListener(animListener);
        autoWxLoginLayout.startAnimation(fadeAnimation);
        initSdk();
    }
    public void logStartupEvent() {
        // Falls back to an empty string when there is no launch parameter, so the event always
        // carries a param; the upload result is only logged.
        String channel = SdkUtils.getLaunchParam(LoginJMActivity.this)!=null ? SdkUtils.getLaunchParam(LoginJMActivity.this) : "";
        Map<String, String> eventData = new HashMap<String, String>();
        eventData.put("sid", "");
        eventData.put("telIndex", "");
        eventData.put("nid", "");
        eventData.put("name", "启动客户端");
        eventData.put("id", "");
        eventData.put("param", channel);
        eventData.put("channelId", SdkUtils.readChannel(LoginJMActivity.this));
        new ApiClient(LoginJMActivity.this).uploadEventLog(eventData, new RankCallback() {
            @Override
            public void onFailure(String s) {
                DebugLog.log("doEventLog", "添加日志 == name = 启动客户端; param = " + channel + "; fail.");
            }
            @Override
            public void onSuccess(String s) {
                DebugLog.log("doEventLog", "添加日志 == name = 启动客户端; param = " + channel + "; success.");
            }
        });
    }
    /**
     * Called by LoginJMCallback after a login succeeds; the fetch task queries the config, and the
     * game launches with this loginData only if the config passes hasAllConfigKeys.
     */
    public final void loadConfigAndLogin(String loginData) {
        this.runOnUiThread(new LoginJMConfigFetchTask(this, loginData));
    }

    public final boolean isSpecialChannel() {
        return SdkUtils.readChannel(LoginJMActivity.this).equals("10548");
    }


    /**
     * Static entry that LoginJMConfigCallback uses to check a config response body.
     */
    public static boolean isConfigValid(LoginJMActivity activity, String jsonStr) {
        return activity.hasAllConfigKeys(jsonStr);
    }

    // Valid only if the JSON holds a "config_" entry for every config type except Null.
    public final boolean hasAllConfigKeys(String jsonStr) {
        // Rejects text that is not valid JSON before any parsing.
        if (!JSON.isValid(jsonStr)) {
            return false;
        }
        JSONObject json = JSON.parseObject(jsonStr);
        ConfigType[] types = ConfigType.values();
        for (ConfigType type : types) {
            // Compared by name, so any type whose getName matches Null's is skipped; for any other
            // type named n the key "config_n" must be present, and one missing key fails the whole
            // check.
            if (type.getName().equals(ConfigType.Null.getName())) {
                continue;
            }
            if (!json.containsKey("config_" + type.getName())) {
                return false;
            }
        }
        return true;
    }
}
