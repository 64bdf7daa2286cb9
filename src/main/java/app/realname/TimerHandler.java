/*
 * Handles each tick on the looper of the thread that first loaded RealNameTimer: it refreshes
 * today's date, adds one minute of play, then reports the total.
 */
package app.realname;

import app.ad.SdkLogger;
import app.ad.SdkUtils;

import android.os.Handler;
import android.os.Message;

public final class TimerHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			RealNameTimer.today = SdkUtils.getTodayDate();
			SdkLogger.logDebug(RealNameTimer.today+"="+RealNameTimer.instance.getPlayedTime(RealNameTimer.today));
			RealNameTimer.instance.addPlayTime(RealNameTimer.today,60000);
			RealNameTimer.instance.checkAndReport();
		}
		super.handleMessage(msg);
	}
}
