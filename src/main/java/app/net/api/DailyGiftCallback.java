/*
 * Forwards the daily-gift POST result to the caller's RankCallback. Success passes the body on
 * unchanged, failure passes only the message, and the status code and ApiClient are discarded.
 */
package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback for daily gift api request.
 */
public class DailyGiftCallback implements ResultCallback {

  public final RankCallback callback;

  public DailyGiftCallback(ApiClient context, RankCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(int statusCode, String errorMessage) {
    this.callback.onFailure(errorMessage);
  }

  @Override
  public void onSuccess(String responseBody) {
    this.callback.onSuccess(responseBody);
  }

}
