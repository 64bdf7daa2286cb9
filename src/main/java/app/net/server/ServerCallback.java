/*
 * Adapts OkHttp's callback to HttpCallback and posts each result to the main thread through a
 * Handler on the main Looper. A failure becomes onError(-1, exception message), and a response is
 * judged by HttpClient.handleResponse.
 */
package app.net.server;

import android.os.Handler;
import android.os.Looper;

import app.text.TextBuilder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public final class ServerCallback implements Callback {

  public final HttpCallback callback;

  public ServerCallback(HttpCallback cb) {
    callback = cb;
  }

  @Override public void onFailure(Call call, IOException e) {
    TextBuilder.logValue("onFailureessssss:", e, "hc");

    new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1, e.getMessage()));
  }

  @Override public void onResponse(Call call, Response response) throws IOException {
    // The body is read here on OkHttp's thread, so the posted task only uses the string.
    String body = response.body().string();
    new Handler(Looper.getMainLooper()).post(() -> HttpClient.handleResponse(response.code(), body, callback));
  }
}
