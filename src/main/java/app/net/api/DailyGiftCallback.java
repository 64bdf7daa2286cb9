package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback for daily gift api request.
 */
public class DailyGiftCallback implements ResultCallback {

  public final RankCallback czone;

  public DailyGiftCallback(ApiClient ctx, RankCallback cb) {
    this.czone = cb;
  }

  @Override
  public void onFailure(int statusCode, String errorMessage) {
    this.czone.onFailure(errorMessage);
  }

  @Override
  public void onSuccess(String responseBody) {
    this.czone.onSuccess(responseBody);
  }

}
