/*
 * Hosts the login screen. onCreate picks the auto-login layout when the channel matches a fixed id
 * or a previous login was stored; otherwise it picks the manual layout, whose WeChat and guest
 * buttons start hidden. Both paths end in initSdk, whose init callback starts the loading-dots
 * ticker, schedules an automatic loginWith and logs a start event. loginWith runs LoginOneTask,
 * whose SDK callback saves the login state and calls fetchConfig; a valid config then leads to
 * startGame, which opens XXAppActivity and finishes this screen. The public view fields and
 * loggingIn are state that the helper runnables read and change, and null view fields show which
 * layout is active.
 */
package com.pridalin.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldenor.common.XoAdSdk;
import com.jallatro.mermaid.mi.R;

import app.callback.CompletionListener;
import app.ad.SdkUtils;
import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;

import app.net.api.ApiClient;
import app.net.api.callback.RankCallback;
import app.table.ConfigType;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.game.XXAppActivity;

public class LoginOneActivity extends Activity {
    public LinearLayout wxLoginLayout;
    public LinearLayout uuidLoginLayout;
    public LinearLayout gameLoginLayout;
    public LinearLayout autoWxLoginLayout;
    public LinearLayout autoUuidLoginLayout;

    public TextView switchView;
    public TextView loadingView;
    public TextView guestLoginView;
    /**
     * Filled once in onCreate and compared with "1" and "2" both there and in the SDK init
     * callback.
     */
    public String loginState = "0";
    public String loginStateKey = "wx_login_state";

    public SharedPreferences loginPrefs;

    /**
     * Set by LoginOneTask and cleared by the success or failure callbacks or by the onResume
     * timer.
     */
    public boolean loggingIn = false;

    public XoAdSdk sdk;

    /**
     * Read only by the delayed guest login in the no-state branch of the init callback; when true,
     * that login is not started.
     */
    public boolean skipAutoLogin = false;
    /**
     * Number of dots the ticker drops from the loading text; it runs 3, 2, 1 and then wraps back
     * to 3.
     */
    public int count = 3;

    @Override public void onCreate(Bundle savedInstanceState) {
        // The window background is cleared before super.onCreate, and the flags let the screen
        // wake up and show over the lock screen.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        );
        // The stored state is "1" after a WeChat login and "2" after a guest login (LoginOneCallback
        // writes these). Any other value leads to the manual layout.
        loginPrefs = getSharedPreferences("wx_login_sf", MODE_PRIVATE);
        // The value read here decides both the layout below and which automatic login initSdk
        // schedules.
        loginState = LoginPrefs.getString(loginPrefs, loginStateKey);

        // The channel check comes first, so this channel always gets the auto layout whatever
        // state is stored; the init callback then logs in as guest after one second.
        if (SdkUtils.readChannel(this).equals("10548")) {
            setContentView(R.layout.autologin);
            setupAutoLogin();
        } else if (loginState.equals("1")) {
            // autologin
            setContentView(R.layout.autologin);
            setupAutoLogin();
        } else if (loginState.equals("2")) {
            //auto uuid login
            setContentView(R.layout.autologin);
            setupAutoLogin();
        } else { // no login state
            // Only this branch sets guestLoginView, switchView, wxLoginLayout and uuidLoginLayout,
            // which is why the other code treats a non-null guestLoginView as a sign of this
            // layout.
            setContentView(R.layout.logingamenew);
            gameLoginLayout = findViewById(R.id.logingame_btn);
            // The login buttons start hidden. LoginFailUiReset, LoginOneConfigCallback and the onResume
            // timer are what make them visible again.
            gameLoginLayout.setVisibility(ViewGroup.GONE);
            final TextView tv = findViewById(R.id.login_redp_num);
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            wxLoginLayout = findViewById(R.id.wx_login);
            wxLoginLayout.setVisibility(ViewGroup.GONE);
            wxLoginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginWith("wx");
                }
            });

            uuidLoginLayout = findViewById(R.id.uuid_login);
            uuidLoginLayout.setVisibility(ViewGroup.GONE);
            uuidLoginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginWith("guest");
                }
            });
            //guest login
            guestLoginView = findViewById(R.id.guest_login);
            guestLoginView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            //switch
            switchView = (TextView) findViewById(R.id.switch_btn);
            switchView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Toggles the WeChat button's visibility and swaps the label of guestLoginView to
            // match the new state.
            switchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //one key register
                    if (wxLoginLayout.getVisibility() == View.GONE) {
                        wxLoginLayout.setVisibility(ViewGroup.VISIBLE);
                        guestLoginView.setText("一键注册进入游戏");
                    } else {
                        wxLoginLayout.setVisibility(ViewGroup.GONE);
                        guestLoginView.setText("微信登录进入游戏");
                    }
                }
            });

            Animation scalebig_anim = AnimationUtils.loadAnimation(this, R.anim.scalebig);
            scalebig_anim.setFillAfter(true);
            // Restarting the animation when it ends makes it loop for as long as the screen shows;
            // setFillAfter keeps the final scale between runs.
            scalebig_anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    wxLoginLayout.startAnimation(scalebig_anim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            wxLoginLayout.startAnimation(scalebig_anim);

            // Each layout path calls initSdk exactly once, here or at the end of setupAutoLogin.
            initSdk();
        }
    }

    /**
     * Wires up the auto layout: both buttons start hidden and only the failure paths show them,
     * loadingView stays hidden until the init callback shows it, and the WeChat button pulses as
     * in the manual layout.
     */
    public final void setupAutoLogin() {
        autoWxLoginLayout = findViewById(R.id.auto_wx_login);
        autoWxLoginLayout.setVisibility(ViewGroup.GONE);
        autoWxLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWith("wx");
            }
        });
        autoUuidLoginLayout = findViewById(R.id.auto_uuid_login);
        autoUuidLoginLayout.setVisibility(ViewGroup.GONE);
        autoUuidLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWith("guest");
            }
        });
        loadingView = findViewById(R.id.login_loading);
        loadingView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loadingView.setVisibility(ViewGroup.GONE);

        final Animation scalebig_anim = AnimationUtils.loadAnimation(this, R.anim.scalebig);
        scalebig_anim.setFillAfter(true);
        scalebig_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                autoWxLoginLayout.startAnimation(scalebig_anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        autoWxLoginLayout.startAnimation(scalebig_anim);

        initSdk();
    }

    /**
     * Auto-login starts only after the SDK init callback, because LoginOneTask calls sdk.showLogin
     * and so needs an initialised sdk.
     */
    public final void initSdk() {
        XoAdSdk.setDebug(false);
        sdk = XoAdSdk.getInstance(this);
        sdk.setInitSdkListener(new CompletionListener() {
            @Override
            public void complete() {
                // The ticker starts for every layout; in the auto layout guestLoginView is null,
                // so its first run stops it.
                LoginOneActivity.this.scheduleLoadingDots();
                // The branch order matches onCreate: the channel first, then stored state "1"
                // (WeChat after 500 ms) and "2" (guest after 500 ms).
                if (isSpecialChannel()) {
                    loadingView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginWith("guest");
                        }
                    }, 1000);
                } else if (loginState.equals("1")) {
                    // autologin
                    loadingView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginWith("wx");
                        }
                    }, 500);
                } else if (loginState.equals("2")){
                    loadingView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginWith("guest");
                        }
                    }, 500);
                } else {
                    // With no stored state this is the manual layout, so switchView exists; after
                    // 1.5 s it hides the switch and logs in as guest unless skipAutoLogin is set.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!skipAutoLogin) {
                                switchView.setVisibility(View.GONE);
                                loginWith("guest");
                            }
                        }
                    }, 1500);
                }

                // Runs on every init callback, whichever login branch was taken.
                logStartEvent();
            }
        });
    }

    /**
     * Stops the ticker so it no longer posts to a finished activity, passes data to XXAppActivity
     * under the "data" extra and finishes this screen.
     */
    public void startGame(String data) {
        if (handler != null) {
            handler.removeCallbacks(loadingDotsTask);
        }
        Intent intent = new Intent(this, XXAppActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
        finish();
    }

    public void logStartEvent() {
        String launchParam = "";
        // A null launch parameter is sent as an empty string.
        if (SdkUtils.getLaunchParam(this) != null) launchParam = SdkUtils.getLaunchParam(this);
        String param = launchParam;

        // Apart from name, param and channelId, every field is sent empty.
        Map<String, String> params = new HashMap<>();
        params.put("sid", "");
        params.put("telIndex", "");
        params.put("nid", "");
        params.put("name", "启动客户端");
        params.put("id", "");
        params.put("param", param);
        params.put("channelId", SdkUtils.readChannel(this));

        // Both outcomes are only logged, so a failed upload has no effect on login.
        new ApiClient(this).uploadEventLog(params, new RankCallback() {
            @Override
            public void onFailure(String msg) {
                DebugLog.log("doEventLog", "添加日志 == name = 启动客户端; param = " + param + "; fail.");
            }

            @Override
            public void onSuccess(String msg) {
                DebugLog.log("doEventLog", "添加日志 == name = 启动客户端; param = " + param + "; success.");
            }
        });
    }

    /**
     * Every login, whether from a click or a delayed handler, goes through LoginOneTask on the UI
     * thread; "wx" selects WeChat and any other value selects guest.
     */
    public void loginWith(String state) {
        runOnUiThread(new LoginOneTask(this, state));
    }

    /**
     * userJson is the user object built by LoginOneCallback; the fetch task keeps it and hands it
     * to startGame once the config arrives.
     */
    public final void fetchConfig(String userJson) {
        runOnUiThread(new LoginOneConfigFetchTask(this, userJson));
    }

    /**
     * Each run shows the first 7 - count characters of the seven-character text: count 3 gives
     * substring(0, 4) with one dot, count 1 gives substring(0, 6) with three dots, and then count
     * wraps back to 3.
     */
    public Runnable loadingDotsTask = new Runnable() {
        @Override
        public void run() {
            // The auto layout has no guestLoginView, so the ticker removes itself there and stops.
            if (guestLoginView == null) {
                handler.removeCallbacks(loadingDotsTask);
                return;
            }
            guestLoginView.setText("登录中....".substring(0, 7 - count));
            count--;
            if (count <= 0) count = 3;

            // Removing before re-posting leaves at most one pending copy in this handler's queue.
            handler.removeCallbacks(loadingDotsTask);
            scheduleLoadingDots();
        }
    };


    public void scheduleLoadingDots() {
        handler.postDelayed(loadingDotsTask, 500);
    }

    @Override public void onPause() {
        super.onPause();
        DebugLog.log("onPause..");
    }

    @Override
    public void onDestroy() {
        // the loading ticker reschedules itself: it ends with the screen
        if (handler != null) {
            handler.removeCallbacks(loadingDotsTask);
        }
        super.onDestroy();
    }

    /**
     * If the user returns while loggingIn is still true, the buttons come back after 3 s and the
     * flag is cleared, so an unfinished login does not keep them hidden.
     */
    @Override public void onResume() {
        super.onResume();
        DebugLog.log("onResume..");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loggingIn) {//已点击按钮但还未登录成功.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A non-null guestLoginView marks the manual layout, where both button
                            // layouts exist.
                            if (guestLoginView != null) {
                                guestLoginView.setVisibility(View.GONE);
                                wxLoginLayout.setVisibility(View.VISIBLE);
                                uuidLoginLayout.setVisibility(View.VISIBLE);
                            }
                            if (autoWxLoginLayout != null) autoWxLoginLayout.setVisibility(View.VISIBLE);
                            if (autoUuidLoginLayout != null) autoUuidLoginLayout.setVisibility(View.VISIBLE);
                            loggingIn = false;
                        }
                    }, 3000);
                } else {
                    loggingIn = false;
                }
            }
        });
    }

    /**
     * The ticker, startGame and onDestroy all share this handler so they act on the same queue;
     * the one-off delayed logins post to their own Handler instances.
     */
    public Handler handler = new Handler();

    /**
     * Repeats the channel test from the first branch of onCreate.
     */
    public final boolean isSpecialChannel() {
        if (SdkUtils.readChannel(this).equals("10548")) return true;
        return false;
    }

    /**
     * Accepts only valid JSON that has a key "config_" + name for every ConfigType whose name
     * differs from ConfigType.Null's; for a type named a, the key "config_a" must exist, and one
     * missing key rejects the whole config.
     */
    public final boolean isConfigValid(String config) {
        if (!JSON.isValid(config)) return false;
        JSONObject configJSON = JSON.parseObject(config);
        for (ConfigType type : ConfigType.values()) {
            if (!type.getName().equals(ConfigType.Null.getName())) {
                if (!configJSON.containsKey("config_" + type.getName())) return false;
            }
        }

        return true;
    }
}
