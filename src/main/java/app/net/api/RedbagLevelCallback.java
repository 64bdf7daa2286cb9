/*
 * Wraps the caller's RankCallback for the redbag level request, handing on the response body or
 * the error message. The status code and ApiClient are not used.
 */
package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback function for handling response from redbag levels API.
 */
public class RedbagLevelCallback implements ResultCallback {

  public final RankCallback callback;

  public RedbagLevelCallback(ApiClient context, RankCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(int errorCode, String errorMessage) {
    this.callback.onFailure(errorMessage);
  }

  @Override
  public void onSuccess(String responseBody) {
    this.callback.onSuccess(responseBody);
  }
}
