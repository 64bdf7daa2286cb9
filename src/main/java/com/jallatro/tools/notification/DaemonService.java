/*
 * Service that posts one notification per start from its intent extras and then stops; it keeps no
 * state between starts.
 */
package com.jallatro.tools.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Posts the notification that ScheduleService passes in its extras: msgTitle, msgContent and
 * msgkey (the notification id).
 */
public class DaemonService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent posts nothing and only stops the service.
		if (intent != null) {
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			Notification.Builder builder;
			// Android 8.0 and later need a channel before posting; creating an existing channel id
			// again leaves it as it was.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				manager.createNotificationChannel(new NotificationChannel("daemon", "daemon", NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(this, "daemon");
			} else {
				builder = new Notification.Builder(this);
			}
			// Falls back to the platform default icon when the app declares none.
			builder.setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.sym_def_app_icon)
					.setContentTitle(intent.getStringExtra("msgTitle"))
					.setContentText(intent.getStringExtra("msgContent"))
					.setAutoCancel(true);
			// Posting with a msgkey already in use replaces that notification instead of adding
			// another.
			manager.notify(Integer.parseInt(intent.getStringExtra("msgkey")), builder.build());
		}
		// stopSelf(startId) stops the service only if no newer start request has arrived since.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
