package app.net.server;

import app.text.TextBuilder;
import f.F;
import f.f_2;
import f.g_2;

import java.io.IOException;

public final class ServerCallback implements g_2 {

  public final HttpCallback callback;

  public ServerCallback(HttpCallback cb) {
    callback = cb;
  }

  @Override public void a(f_2 call, IOException e) {
    TextBuilder.c("onFailureessssss:", e, "hc");

    callback.onError(-1, e.getMessage());
  }

  @Override public void a(f_2 call, F response) throws IOException {
    String body = response.g.n();
    HttpClient.handleResponse(response.c, body, callback);
  }
}
