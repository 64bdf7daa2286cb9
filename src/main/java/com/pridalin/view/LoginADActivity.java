/*
 * Login screen that picks a layout from the saved login state and the channel, starts the ad SDK,
 * and runs a login through it before opening the game activity. initSdk's completion listener
 * either starts a login by itself or shows the WeChat button. startLogin posts a LoginADTask,
 * whose LoginADCallback saves the login type and calls fetchConfigAndLaunch. The config callback
 * checks the reply with isConfigComplete and then calls launchGame. The helper classes reach back
 * into the public view fields and loggingIn, and the layout chosen in onCreate decides which of
 * those fields are non-null.
 */
package com.pridalin.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldenor.common.XoAdSdk;
import com.jallatro.mermaid.mi.R;

import app.net.api.ApiClient;
import app.net.api.callback.RankCallback;
import app.table.ConfigType;

import app.ad.SdkUtils;
import app.callback.CompletionListener;
import app.game.ui.util.LoginPrefs;
import app.game.ui.util.DebugLog;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.game.XXAppActivity;

public class LoginADActivity extends Activity {

	/**
	 * Assigned only when logingamenew is inflated and null under the autologin layout; initSdk
	 * shows it once the SDK is ready.
	 */
	public LinearLayout wxLoginLayout;
	/**
	 * Progress label on the manual layout; other classes null-check it to tell the manual layout
	 * from the autologin one.
	 */
	public TextView guestLoginButton;
	/**
	 * autoWxLayout and autoUuidLayout exist only under the autologin layout, so every caller
	 * null-checks them.
	 */
	public LinearLayout autoWxLayout;
	public LinearLayout autoUuidLayout;
	/**
	 * Set only under the autologin layout; initSdk makes it visible only on paths that inflated
	 * that layout.
	 */
	public TextView loadingText;

	public LinearLayout uuidLoginLayout;

	public TextView switchButton;
	public LinearLayout loginGameLayout;
	
	/**
	 * Assigned in initSdk, which onCreate reaches on every path; LoginADTask calls showLogin on
	 * it.
	 */
	public XoAdSdk sdk;

	public SharedPreferences prefs;
	public boolean loginFlag;
	/**
	 * Key under which LoginADCallback stores the login type in the wx_login_sf preferences.
	 */
	public String loginStateKey = "wx_login_state";
	/**
	 * Saved by LoginADCallback as "1" after a WeChat login and "2" after any other successful login;
	 * any other value shows the manual login layout.
	 */
	public String loginState = "0"; // 0默认 1微信 2游客
	/**
	 * Set true by LoginADTask and cleared by every success or failure path; onResume reads it to
	 * restore buttons when a login never reports back.
	 */
	public boolean loggingIn=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().setBackgroundDrawable(null);
		super.onCreate(savedInstanceState);
		// Lets the window show over the lock screen and turns the screen on when it opens.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		// Same preferences that LoginADCallback writes the login state to, so a saved state is
		// read back here on the next launch.
		prefs = getSharedPreferences("wx_login_sf", MODE_PRIVATE);
		loginState = LoginPrefs.getString(prefs, loginStateKey);
		
		// 有sharepreerence值，直接进入游戏
		if(SdkUtils.readChannel(LoginADActivity.this).equals("10548")){
			setContentView(R.layout.autologin);
			setupAutoLoginViews();
		}else {
			// States 1 and 2 share the autologin layout; they differ only in which login initSdk
			// starts.
			if(loginState.equals("1")) { // 1微信 2游客
				setContentView(R.layout.autologin);
				setupAutoLoginViews();
			}else if(loginState.equals("2")) {
				setContentView(R.layout.autologin);
				setupAutoLoginViews();
			}else { // 0按钮
				// No saved state: the manual layout, whose buttons start hidden until the SDK
				// listener shows the WeChat button.
				setContentView(R.layout.logingamenew);
				
				loginGameLayout = (LinearLayout) findViewById(R.id.logingame_btn);
				
				TextView redpText = (TextView) findViewById(R.id.login_redp_num);
				redpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
				
				wxLoginLayout = (LinearLayout) findViewById(R.id.wx_login);
				wxLoginLayout.setVisibility(View.GONE);
				wxLoginLayout.setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startLogin("wx");
							}
						});	
				
				// Guest button; SDK init never shows it, only the resume and login-failure paths
				// do.
				uuidLoginLayout = (LinearLayout) findViewById(R.id.uuid_login);
				uuidLoginLayout.setVisibility(View.GONE);
				uuidLoginLayout.setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startLogin("guest");
							}
						});	
				// Hidden until LoginADTask shows it as the progress label; the dot ticker keeps
				// rewriting its text.
				guestLoginButton = (TextView) findViewById(R.id.guest_login);
				guestLoginButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
				guestLoginButton.setVisibility(View.GONE);
				
				switchButton = (TextView) findViewById(R.id.switch_btn);
				switchButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
				switchButton.setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								
								// The dialog appears after 100 ms; confirming only hides the
								// buttons and finishes this activity, and no saved login state is
								// cleared.
								new Handler().postDelayed(new Runnable() {
									   public void run() {
										   	final AlertDialog.Builder builder = new AlertDialog.Builder(LoginADActivity.this); 
									    	builder.setMessage("账号切换，请退出游戏重新登陆~"); 
									    	builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener(){ 
									            @Override 
									            public void onClick(DialogInterface dialog, int which) {
									            	wxLoginLayout.setVisibility(View.GONE);
									            	guestLoginButton.setVisibility(View.GONE);
									                dialog.dismiss();
								    	            finish();
									            }
									        }); 
									    	builder.create().show();
									   }
								},100);
							}
						});		
						
	            // Restarting the same animation from onAnimationEnd makes the scale effect loop
	            // while the view lives; setFillAfter keeps the end frame between runs.
	            final Animation backanim = AnimationUtils.loadAnimation(this, R.anim.scalebig);
	            backanim.setFillAfter(true);
				backanim.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation animation) {
					}
					public void onAnimationRepeat(Animation animation) {
					}
					public void onAnimationEnd(Animation animation) {
						wxLoginLayout.startAnimation(backanim);
					}
				});
				wxLoginLayout.startAnimation(backanim);
				// Called last, so the listener it registers sees every view assigned above.
				initSdk();
			}
		}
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
			handler.removeCallbacks(dotTickRunnable);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		DebugLog.log("onResume..");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A login started but no callback cleared the flag: after 5 s, restore whichever
				// buttons this layout has so the user can retry.
				if(loggingIn) {
					// 登录未完成时回到界面，延时恢复登录按钮
					new Handler().postDelayed(new Runnable() {
						public void run() {
							// A non-null label means the manual layout, where wxLoginLayout and
							// uuidLoginLayout were assigned with it.
							if(guestLoginButton!=null){
								guestLoginButton.setVisibility(View.GONE);
								wxLoginLayout.setVisibility(View.VISIBLE);
								uuidLoginLayout.setVisibility(View.VISIBLE);
							}
							if(autoWxLayout!=null) {
								autoWxLayout.setVisibility(View.VISIBLE);
							}
							if(autoUuidLayout!=null) {
								autoUuidLayout.setVisibility(View.VISIBLE);
							}
							loggingIn=false;
						}
					},5000);
				}else {
					loggingIn=false;
				}
			}
		});
	}
	
	/**
	 * Wires the autologin layout; both buttons start hidden and only the failure and resume paths
	 * show them, since initSdk normally starts the login itself.
	 */
	public final void setupAutoLoginViews() {
		autoWxLayout = (LinearLayout) findViewById(R.id.auto_wx_login);
		autoWxLayout.setVisibility(View.GONE);
		autoWxLayout.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {		
						startLogin("wx");
					}
				});
			
			
		autoUuidLayout = (LinearLayout) findViewById(R.id.auto_uuid_login);
			autoUuidLayout.setVisibility(View.GONE);
			autoUuidLayout.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startLogin("guest");
					}
				});	
			
		loadingText = (TextView) findViewById(R.id.login_loading);
		loadingText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		loadingText.setVisibility(View.GONE);
			
		// Same looping scale animation as the manual layout, here on the hidden WeChat button.
		final Animation backanim = AnimationUtils.loadAnimation(this, R.anim.scalebig);
		backanim.setFillAfter(true);
		backanim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
				autoWxLayout.startAnimation(backanim);
			}
		});
		autoWxLayout.startAnimation(backanim);
		
		initSdk();
	}

	// 登录中文字的点动画
	public Handler handler = new Handler();
	/**
	 * Counts down 3, 2, 1 and wraps back to 3; each tick keeps 7 - dotCount characters of the
	 * 7-character label, so it shows one, then two, then three dots.
	 */
	public int dotCount = 3;
	public Runnable dotTickRunnable = new Runnable(){
		@Override
		public void run() {
			// The autologin layout has no label, so the first tick removes itself and the ticker
			// stops there.
			if(guestLoginButton==null){
				handler.removeCallbacks(dotTickRunnable);
				return;
			}
			guestLoginButton.setText("登录中....".substring(0, 7-dotCount));
			dotCount--;
			if(dotCount<=0) {
				dotCount = 3;
			}
			// Removing before posting leaves exactly one copy of this runnable pending after each
			// tick.
			handler.removeCallbacks(dotTickRunnable);
			scheduleTick();
		}
	};

	public void scheduleTick(){
		handler.postDelayed(dotTickRunnable, 500);
	}

	// 初始化SDK
	public final void initSdk() {
		XoAdSdk.setDebug(false);
		
		sdk = XoAdSdk.getInstance(LoginADActivity.this);
		//监听SDK初始化
		sdk.setInitSdkListener(new CompletionListener() {
			@Override
			public void complete() {
				// The ticker starts while the label may still be hidden; the label only appears
				// once LoginADTask runs.
				scheduleTick();
				// These branches match onCreate's layout choice, so loadingText is used only where
				// autologin was inflated and wxLoginLayout only where the manual layout was.
				if(isSpecialChannel()){
					loadingText.setVisibility(View.VISIBLE);
					// Special channel: guest login after 1 s, regardless of the saved state.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							startLogin("guest");
						}
					},1000);
				} else {
					// A saved state replays the previous login type after 500 ms.
					if(loginState.equals("1")) {
						loadingText.setVisibility(View.VISIBLE);
						new Handler().postDelayed(new Runnable() {
							public void run() {
								startLogin("wx");
							}
						},500);
					}else if(loginState.equals("2")) {
						loadingText.setVisibility(View.VISIBLE);
						new Handler().postDelayed(new Runnable() {
							public void run() {
								startLogin("guest");
							}
						},500);
					}else {
						wxLoginLayout.setVisibility(View.VISIBLE);
					}
				}

				// Logged once per SDK initialisation, whichever branch ran.
				logStartEvent();
			}
		});
	}

	/**
	 * runOnUiThread runs the task at once on the UI thread and posts it otherwise; the click
	 * listeners and the delayed auto-logins all come through here.
	 */
	public void startLogin(String loginType) {
		runOnUiThread(new LoginADTask(this, loginType));
	}

	/**
	 * Called by LoginADCallback after a successful login; the config reply then decides between
	 * launching the game and restoring the buttons.
	 */
	public final void fetchConfigAndLaunch(String loginData) {
		runOnUiThread(new LoginADConfigFetchTask(this, loginData));
	}

	/**
	 * End of the success path, reached only through LaunchGameTask after isConfigComplete accepted
	 * the config; finishing removes this screen from the back stack.
	 */
	public void launchGame(String loginData) {
		if(handler != null){
			handler.removeCallbacks(dotTickRunnable);
		}
			Intent intent = new Intent(LoginADActivity.this, XXAppActivity.class);
			// loginData is the JSON built in LoginADCallback and reaches the game under the "data"
			// extra.
			intent.putExtra("data", loginData);
			LoginADActivity.this.startActivity(intent);
			LoginADActivity.this.finish();
	}

	/**
	 * Must match the channel test in onCreate, or initSdk would touch views of the layout that was
	 * not inflated.
	 */
	public final boolean isSpecialChannel() {
		String channelId = SdkUtils.readChannel(LoginADActivity.this);
		if (channelId.equals("10548")) {
			return true;
		}
		return false;
	}

	/**
	 * False for text that is not valid JSON; otherwise every ConfigType whose name differs from
	 * Null's needs the key config_ plus that name (a type named shop would need config_shop).
	 * Extra keys are ignored and values are not checked.
	 */
	public final boolean isConfigComplete(String json){
		if(!JSON.isValid(json)){
			return false;
		}
		JSONObject config = JSON.parseObject(json);
		// 除Null外的每个配置项都必须以 config_ 前缀出现
		for(ConfigType type: ConfigType.values()){
			if(!type.getName().equals(ConfigType.Null.getName())) {
				if (!config.containsKey("config_" + type.getName())) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Reports one launch event with the launch parameter, or an empty string when there is none;
	 * the other identifier fields are sent empty, and the outcome only goes to the debug log.
	 */
	public void logStartEvent(){
		String data = "";
		if (SdkUtils.getLaunchParam(LoginADActivity.this) != null){
			data = SdkUtils.getLaunchParam(LoginADActivity.this);
		}
		final String paramValue = data;
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "");
		map.put("telIndex", "");
		map.put("nid", "");
		map.put("name", "启动客户端");
		map.put("id", "");
		map.put("param", paramValue);
		map.put("channelId", SdkUtils.readChannel(this));
		new ApiClient(LoginADActivity.this).uploadEventLog(map, new RankCallback() {
			@Override
			public void onFailure(String data) {
				DebugLog.log("doEventLog", "添加日志 == name = " + "启动客户端" + "; param = " + paramValue + "; fail.");
			}
			@Override
			public void onSuccess(String data) {
				DebugLog.log("doEventLog", "添加日志 == name = " + "启动客户端" + "; param = " + paramValue + "; success.");
			}
		});
	}
}
