/*
 * Implements RegistListener by logging registration success, or failure with the reply text,
 * through SdkLogger; the constructor does not use its RegistTask argument.
 */
package login.ui.support;

import app.ad.SdkLogger;


public class RegistLogger implements RegistListener {
	
	public RegistLogger(RegistTask registTask) {
	}

	public void onRegistSuccess() {
		SdkLogger.logDebug("registSuccess");
	}

	public void onRegistFail(String result) {
		SdkLogger.logDebug("registFail=" + result);
	}

}
