package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Class to handle callback of star gift request.
 */
public class StarGiftCallback implements ResultCallback {
  public final RankCallback callback;

  /**
   * Constructor of the StarGiftCallback.
   * @param context the context to be used.
   * @param callback the callback to be used.
   */
  public StarGiftCallback(ApiClient context, RankCallback callback) {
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
