/*
 * Runs as a scheduled job: onStartJob hands the job parameters to a background task. That task's
 * onPostExecute runs on the main thread, starts DaemonService with fixed title, content and key
 * extras, and then marks the job finished without rescheduling. The parameters are kept on the
 * task between the two steps.
 */
package com.jallatro.tools.notification;

import app.ad.SdkLogger;
import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;


@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
public class ScheduleService extends JobService {

	@Override
	public boolean onStartJob(JobParameters params) {
		SdkLogger.logDebug("onStartJob(): params = [" + params + "]");
		new ScheduleTask().execute(new JobParameters[]{params});
		// Returning true tells the scheduler that work goes on after this method returns, so the
		// job stays open until onPostExecute calls jobFinished.
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		SdkLogger.logDebug("onStopJob(): params = [" + params + "]");
		// False asks the scheduler not to reschedule a job that is stopped before it finishes.
		return false;
	}

	private class ScheduleTask extends AsyncTask {

		public JobParameters jobParams;

		@Override
		public Object doInBackground(Object[] objects) {
			SdkLogger.logDebug("doInBackground: running");
			// The parameters are stored here because onPostExecute receives only the null result
			// and still needs them for jobFinished.
			jobParams = ((JobParameters[])objects)[0];
			return null;
		}

		@Override
		public void onPostExecute(Object b) {
			super.onPostExecute(b);
			SdkLogger.logDebug("onPostExecute: running");
			Intent intent = new Intent(getApplicationContext(), DaemonService.class);
			intent.putExtra("msgTitle","我是测试者");
			intent.putExtra("msgContent","我是测试者的好朋友。。。。。");
			intent.putExtra("msgkey","1001");
			startService(intent);
			// False means the finished job is not rescheduled.
			ScheduleService.this.jobFinished(jobParams, false);
		}
	}

}
