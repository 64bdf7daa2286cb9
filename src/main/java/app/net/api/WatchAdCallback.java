package app.net.api;

import app.text.TextBuilder;


/**
 * Callback for the watched-ad report; nobody waits for its result.
 */
public class WatchAdCallback implements ResultCallback {

	public WatchAdCallback(ApiClient context) {
	}

	/**
	 * Both outcomes are only logged, so no caller ever learns the result.
	 */
	@Override
	public void onFailure(int statusCode, String errorMessage) {
		TextBuilder.log("watchAd fail...", errorMessage);
	}

	@Override
	public void onSuccess(String responseBody) {
		TextBuilder.log("watchAd success...", responseBody);
	}

}
