package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * This class implements ResultCallback and handles the callback for a version
 * info request.
 */
public class VersionInfoCallback implements ResultCallback {

  public final RankCallback callback;

  /**
   * Constructor for VersionInfoCallback.
   *
   * @param context The ApiClient making the request.
   * @param callback The callback which will handle the result.
   */
  public VersionInfoCallback(ApiClient context, RankCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(int code, String message) {
    this.callback.onFailure(message);
  }

  @Override
  public void onSuccess(String response) {
    this.callback.onSuccess(response);
  }

}
