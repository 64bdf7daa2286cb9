package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback for ranking score requests.
 */
public class RankScoreCallback implements ResultCallback {

	public final RankCallback czone;

	public RankScoreCallback(ApiClient ctx, RankCallback cb) {
		this.czone = cb;
	}

	@Override
	public void onFailure(int statusCode, String errorMessage) {
		czone.onFailure(errorMessage);
	}

	@Override
	public void onSuccess(String responseBody) {
		czone.onSuccess(responseBody);
	}
}
