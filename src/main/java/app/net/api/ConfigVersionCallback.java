package app.net.api;

import app.net.api.callback.RankCallback;


public class ConfigVersionCallback implements ResultCallback {

  public final RankCallback callback;

  /**
   * Constructor for ConfigVersionCallback.
   * @param context The ApiClient this callback is associated with.
   * @param callback The callback this callback is associated with.
   */
  public ConfigVersionCallback(ApiClient context, RankCallback callback) {
    this.callback = callback;
  }

  /**
   * Callback for when the ConfigVersion request fails.
   * @param code The error code.
   * @param message The error message.
   */
  @Override
  public void onFailure(int code, String message) {
    this.callback.onFailure(message);
  }

  /**
   * Callback for when the ConfigVersion request succeeds.
   * @param response The response from the server.
   */
  @Override
  public void onSuccess(String response) {
    this.callback.onSuccess(response);
  }

}
