/*
 * Runs on the UI thread to show a non-cancelable RealNameDialog. The constructor's RealNameSdk
 * argument is ignored, so RealNameSdk.instance must be set.
 */
package app.realname;

import app.realname.verify.RealNameDialog;

public class ShowDialogTask implements Runnable{
	public final String message;
	public ShowDialogTask(RealNameSdk s,String message){
		this.message=message;
	}
	@Override
	public void run() {
		RealNameDialog dialog = new RealNameDialog(RealNameSdk.activity,message,RealNameSdk.instance.dialogListener);
		dialog.setCancelable(false);
		dialog.show();
	}

}
