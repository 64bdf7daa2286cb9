/*
 * Login screen that picks a layout from the channel and the stored login state, initializes the
 * SDK, and then either starts a login by itself after 1.5 s or shows login buttons. A login runs
 * through helper classes: startLogin posts LoginOldTask, whose LoginOldCallback saves the state
 * and calls fetchLatestConfig. LoginOldConfigFetchTask then queries the server, and
 * LoginOldConfigCallback checks the reply with validateConfig before StartGameTask calls
 * startGame. Those helpers read and write the public view fields, prefs, stateKey and loginPending
 * directly. Only one layout's views are assigned, so the other layout's fields stay null and the
 * helpers test for that.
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

import com.alibaba.fastjson.JSONObject;
import app.callback.CompletionListener;
import app.ad.SdkUtils;
import app.game.ui.ScaleAnimationListener;
import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;

import app.net.api.ApiClient;
import app.net.api.callback.RankCallback;
import app.table.ConfigType;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.game.XXAppActivity;

public class LoginOldActivity extends Activity
{
    /**
     * Assigned in initSdk before the init listener fires; LoginOldTask calls showLogin on it.
     */
    public XoAdSdk sdk;
    /**
     * Assigned only on the manual layout; LoginOldTask reuses it as a "logging in" label, and null
     * tells every helper that the auto-login layout is loaded.
     */
    public TextView guestLoginView;
    /**
     * Assigned only in setupAutoLogin, so it exists exactly on the layouts where initSdk's
     * listener makes it visible.
     */
    public TextView loadingView;
    /**
     * Assigned only on the manual layout; other code touches it only after guestLoginView has been
     * found non-null.
     */
    public LinearLayout wxLoginView;
    /**
     * Assigned only in setupAutoLogin; it stays hidden until a login fails or its config is
     * rejected.
     */
    public LinearLayout autoWxLoginView;
    public LinearLayout uuidLoginView;
    public LinearLayout autoUuidLoginView;
    public SharedPreferences prefs;
    /**
     * Preference key holding the last successful login type; it is written by LoginOldCallback and
     * read once in onCreate.
     */
    public String stateKey = "wx_login_state";
    /**
     * "1" after a successful wx login, "2" after a login of any other type; any other value leads
     * to the manual layout.
     */
    public String loginState = "0";
    /**
     * Set true by LoginOldTask just before the SDK login opens, and cleared on login success,
     * login failure or a failed config step; onResume reads it.
     */
    public boolean loginPending = false;

    public final void initSdk()
    {
        XoAdSdk.setDebug(false);
        sdk = XoAdSdk.getInstance(this);
        sdk.setInitSdkListener(new CompletionListener()
                {
                    @Override
                    public void complete()
                    {
                        // The special channel always gets the auto-login layout in onCreate, so
                        // loadingView is assigned here.
                        if (isSpecialChannel())
                        {
                            loadingView.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    startLogin("guest");
                                }
                            },1500);
                        }
                        else
                        {
                            // These state tests mirror the ones in onCreate, and loginState is
                            // never rewritten after onCreate, so the chosen branch always matches
                            // the loaded layout's views.
                            if (loginState.equals("1"))
                            {
                                loadingView.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        startLogin("wx");
                                    }
                                },1500);
                            }
                            else if (loginState.equals("2"))
                            {
                                loadingView.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        startLogin("guest");
                                    }
                                },1500);
                            }
                            else
                            {
                                // This branch only runs with the manual layout, the only one where
                                // these two buttons exist; they stay hidden until SDK init
                                // completes, so no click can reach startLogin before sdk is set.
                                wxLoginView.setVisibility(View.VISIBLE);
                                uuidLoginView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Sent once per init completion, on all three paths.
                        reportStartEvent();
                    }
                });
    }

    /**
     * The config argument is the user-info JSON built by LoginOldCallback. It is passed to the game
     * activity as the "data" extra, and this screen is finished so back does not return here.
     */
    public void startGame(String config)
    {
        Intent intent = new Intent(LoginOldActivity.this, XXAppActivity.class);
        intent.putExtra("data", config);
        startActivity(intent);
        finish();
    }

    /**
     * Always posts to the UI thread, because LoginOldTask touches views.
     */
    public void startLogin(String type)
    {
        runOnUiThread(new LoginOldTask(this, type));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Called before super.onCreate so the window has no background drawable while the layout
        // loads.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);

        // Lets the login screen show above the lock screen and wake the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        prefs = getSharedPreferences("wx_login_sf", MODE_PRIVATE);
        // Read once per onCreate; a value saved by LoginOldCallback takes effect only on the next
        // launch.
        loginState = LoginPrefs.getString(prefs, stateKey);

        // Same channel test as isSpecialChannel: this channel gets the auto-login layout whatever
        // state is stored.
        if (SdkUtils.readChannel(LoginOldActivity.this).equals("10548"))
        {
            setContentView(R.layout.autologin);
            setupAutoLogin();
        }
        else
        {
            // States "1" and "2" load the same layout; the only difference is which login type
            // initSdk starts.
            if (loginState.equals("1"))
            {
                setContentView(R.layout.autologin);
                setupAutoLogin();
            }
            else if (loginState.equals("2"))
            {
                setContentView(R.layout.autologin);
                setupAutoLogin();
            }
            else
            {
                setContentView(R.layout.logingame);

                TextView loginDes = (TextView)findViewById(R.id.login_redp_num);
                loginDes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                wxLoginView = (LinearLayout)findViewById(R.id.wx_login);
                // Both buttons start hidden, and initSdk's listener reveals them once the SDK is
                // ready.
                wxLoginView.setVisibility(View.GONE);
                wxLoginView.setOnClickListener(new LoginOldWxClickListener(LoginOldActivity.this));

                uuidLoginView = (LinearLayout)findViewById(R.id.uuid_login);
                uuidLoginView.setVisibility(View.GONE);
                uuidLoginView.setOnClickListener(new LoginOldUuidClickListener(LoginOldActivity.this));

                guestLoginView = (TextView)findViewById(R.id.guest_login);
                guestLoginView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                guestLoginView.setVisibility(View.GONE);

                Animation anim = AnimationUtils.loadAnimation(LoginOldActivity.this, R.anim.scalebig);
                // Fill-after keeps the view at the animation's final scale instead of snapping
                // back.
                anim.setFillAfter(true);
                anim.setAnimationListener(new ScaleAnimationListener(LoginOldActivity.this,wxLoginView,anim));
                wxLoginView.startAnimation(anim);

                // initSdk is also called at the end of setupAutoLogin, so each layout path
                // initializes the SDK exactly once, after its views are bound.
                initSdk();
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        DebugLog.log("onPause..");
    }

    @Override
    public void onResume()
    {
        super.onResume();

        DebugLog.log("onResume..");

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // If a started login has not reported back by the time the activity resumes, the
                // buttons of the loaded layout are shown again after 3 s so the user can retry;
                // loginPending itself stays set, so a late callback still sees it.
                if (loginPending)
                {
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (guestLoginView != null)
                            {
                                guestLoginView.setVisibility(View.GONE);
                                wxLoginView.setVisibility(View.VISIBLE);
                            }
                            if (autoWxLoginView != null)
                                autoWxLoginView.setVisibility(View.VISIBLE);
                            if (autoUuidLoginView != null)
                                autoUuidLoginView.setVisibility(View.VISIBLE);
                        }
                    },3000);
                }
                else
                {
                    loginPending = false;
                }
            }
        });
    }

    // Channel 10548 always logs in automatically as guest.
    public final boolean isSpecialChannel()
    {
        // Reads the channel on every call rather than caching it.
        if (SdkUtils.readChannel(LoginOldActivity.this).equals("10548"))
            return true;
        else
            return false;
    }

    // A config is valid only if it contains a "config_" entry for every key except Null.
    public final boolean validateConfig(String config)
    {
        // Text that is not valid JSON returns false before parseObject is reached.
        if (!JSON.isValid(config))
            return false;

        JSONObject json = JSON.parseObject(config);
        for (ConfigType key: ConfigType.values())
        {
            // The Null entry is skipped, so it never needs a matching key.
            if (key.getName().equals(ConfigType.Null.getName()))
                continue;

            // For a key whose name is X, the top-level object must contain "config_X"; the first
            // missing key returns false, and extra keys are ignored.
            if (!json.containsKey("config_" + key.getName()))
                return false;
        }

        return true;
    }

    public void reportStartEvent()
    {
        // getLaunchParam is called twice; a null result becomes "", so neither the map nor the log
        // lines hold null.
        String param = (SdkUtils.getLaunchParam(LoginOldActivity.this) != null) ?
                SdkUtils.getLaunchParam(LoginOldActivity.this) : "";

        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", "");
        map.put("telIndex", "");
        map.put("nid", "");
        // The event is identified by this fixed name together with the channel id; the other
        // fields are sent empty.
        map.put("name", "启动客户端");
        map.put("id", "");
        map.put("param", param);
        map.put("channelId", SdkUtils.readChannel(LoginOldActivity.this));

        // The result is only logged in either case; the login flow never waits on or retries this
        // upload.
        new ApiClient(LoginOldActivity.this).uploadEventLog(map, new RankCallback()
        {
            @Override
            public void onFailure(String msg)
            {
                DebugLog.log("doEventLog", "添加日志 == name = 启动客户端; param = " + param + "; fail.");
            }

            @Override
            public void onSuccess(String msg)
            {
                DebugLog.log("doEventLog", "添加日志 == name = 启动客户端; param = " + param + "; success.");
            }
        });
    }

    public final void setupAutoLogin()
    {
        // Both auto buttons start hidden and are revealed only after a failed or rejected login,
        // or by onResume while a login is pending.
        autoWxLoginView = (LinearLayout)findViewById(R.id.auto_wx_login);
        autoWxLoginView.setVisibility(View.GONE);
        autoWxLoginView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Repeats the wx login that loginState "1" started automatically.
                startLogin("wx");
            }
        });

        autoUuidLoginView = (LinearLayout)findViewById(R.id.auto_uuid_login);
        autoUuidLoginView.setVisibility(View.GONE);
        autoUuidLoginView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Guest login, the same type loginState "2" and the special channel start.
                startLogin("guest");
            }
        });

        loadingView = (TextView)findViewById(R.id.login_loading);
        loadingView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loadingView.setVisibility(View.GONE);

        final Animation anim = AnimationUtils.loadAnimation(LoginOldActivity.this, R.anim.scalebig);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Restarting the same animation from its own end callback makes the wx button
                // pulse for as long as the view is shown.
                autoWxLoginView.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        autoWxLoginView.startAnimation(anim);

        // Called after loadingView is bound, because the init listener makes it visible on this
        // layout.
        initSdk();
    }

    public final void fetchLatestConfig(String userInfo)
    {
        // userInfo is carried unchanged through the fetch task and config callback to
        // StartGameTask, which passes it to startGame as the "data" extra.
        runOnUiThread(new LoginOldConfigFetchTask(this, userInfo));
    }
}
