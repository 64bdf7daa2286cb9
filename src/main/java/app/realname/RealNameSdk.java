package app.realname;

import android.app.Activity;

import app.realname2.VerifyListener;

public class RealNameSdk{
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
		LogUtil.log("onResume："+dialogListener+",,,accountid:"+accountId+",,age:"+age);
		if(!Utils.isEmpty(accountId)&&Utils.parseIntOrZero(age)>0&&Utils.parseIntOrZero(age)<18){
			timerManager.startTimer(timeoutMillis, timeoutMillis, dialogListener);
		}
	}
	public void onPause(Activity ac){
		LogUtil.log("onPause");
		// 计时器只在未成年账号时启动
		if(!Utils.isEmpty(accountId)&&timerManager.timer!=null){
			timerManager.timer.cancel();
			timerManager.timer=null;
		}
	}

}
