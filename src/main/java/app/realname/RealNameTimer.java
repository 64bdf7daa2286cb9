/*
 * Tracks daily play time in milliseconds in SharedPreferences, keyed by date string. startTimer
 * schedules a TickTask whose messages reach the static TimerHandler, which adds 60000 per tick and
 * reports the day's total through checkAndReport. The static activity and instance must be set
 * before the first tick.
 */
package app.realname;

import app.ad.SdkUtils;
import app.ad.SdkLogger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.login.RealNameCallback;
import app.realname.verify.VerifyListener;

import java.util.Timer;

public class RealNameTimer {
	public static RealNameTimer instance;
	public Timer timer;
	public VerifyListener listener;
	public static SharedPreferences prefs;
	public static Activity activity;
	public static String today =SdkUtils.getTodayDate();
	public static Handler handler = new TimerHandler();
	public void startTimer(int initialDelay,int repeateTime,VerifyListener listener){
		if(timer!=null){
			SdkLogger.logDebug("timer is not null");
			return ;
		}
		this.listener=listener;
		timer = new Timer();
		TickTask tasker = new TickTask(this);
		timer.schedule(tasker,initialDelay,repeateTime);
	}
	public int checkAndReport(){
		String dateNow = today;
		int timeHasPlayed=getPlayedTime(dateNow);
		// The listener must also implement RealNameCallback, or the cast throws
		// ClassCastException.
		if(listener!=null)
			((RealNameCallback) listener).onPlayTime(timeHasPlayed);
		return timeHasPlayed;
	}
	public int getPlayedTime(String date){
		if(null==prefs)
			prefs = activity.getSharedPreferences("ys_realname_time", Context.MODE_PRIVATE);
		int time =prefs.getInt(date, 0);
		return time;
	}
	public  void addPlayTime(String date,int time){
		if(null==prefs)
			prefs=activity.getSharedPreferences("ys_realname_time", Context.MODE_PRIVATE);
		int t=getPlayedTime(date);
		prefs.edit().putInt(date, t+time).commit();
		// The first write for a date (previous total 0) also deletes yesterday's key: the day's
		// first tick stores 60000 and drops the previous day.
		if(t<=0)
		{		
			SdkLogger.logDebug("before:"+SdkUtils.getYesterdayDate());
			prefs.edit().remove(SdkUtils.getYesterdayDate()).commit();
		}
	}
}
