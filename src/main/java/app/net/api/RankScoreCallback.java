/*
 * Passes the score-rank POST result to the caller's RankCallback, forwarding the body on success
 * and only the message on failure.
 */
package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback for ranking score requests.
 */
public class RankScoreCallback implements ResultCallback {

	public final RankCallback callback;

	public RankScoreCallback(ApiClient context, RankCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(int statusCode, String errorMessage) {
		callback.onFailure(errorMessage);
	}

	@Override
	public void onSuccess(String responseBody) {
		callback.onSuccess(responseBody);
	}
}
