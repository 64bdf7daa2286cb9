/*
 * Static hub for the minor play-time check: the host sets the account id and age and forwards its
 * lifecycle calls. onResume starts the shared RealNameTimer only when an account id is set and the
 * age is 1 to 17, and onPause cancels it. showDialog posts a ShowDialogTask to the UI thread.
 */
package app.realname;

import app.ad.SdkUtils;
import app.ad.SdkLogger;

import android.app.Activity;

import app.realname.verify.VerifyListener;

public class RealNameSdk{
	/**
	 * This is both the timer's first delay and its repeat period, so each tick follows one minute
	 * of play.
	 */
	public static int timeoutMillis=60*1000;
	public static Activity activity;
	public static RealNameSdk instance;
	public static String accountId=null;
	public VerifyListener dialogListener;
	public static String userName;
	public static String age;
	public static RealNameTimer timerManager;
	
	public void setUserName(String user_name){
		userName=user_name;
	}
	public void setAccountId(String id){
		accountId=id;
	}
	public void setAge(String a){
		age=a;
	}
	public void showDialog(String message){
		try{
		activity.runOnUiThread(new ShowDialogTask(this,message));
		}catch(Exception e){
		}
		}
	public void onResume(Activity ac){
		SdkLogger.logDebug("onResume："+dialogListener+",,,accountid:"+accountId+",,age:"+age);
		if(!SdkUtils.isEmpty(accountId)&&SdkUtils.parseIntOrZero(age)>0&&SdkUtils.parseIntOrZero(age)<18){
			timerManager.startTimer(timeoutMillis, timeoutMillis, dialogListener);
		}
	}
	public void onPause(Activity ac){
		SdkLogger.logDebug("onPause");
		// 计时器只在未成年账号时启动
		if(!SdkUtils.isEmpty(accountId)&&timerManager.timer!=null){
			timerManager.timer.cancel();
			timerManager.timer=null;
		}
	}

}
