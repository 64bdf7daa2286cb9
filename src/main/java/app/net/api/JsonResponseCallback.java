/*
 * OkHttp callback used by postRequest. It reads the whole body as a string, logs it, and hands the
 * code and body to ApiRequests.dispatchResult; an IOException becomes onFailure instead.
 */
package app.net.api;

import app.text.TextBuilder;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for receiving JSON responses from HTTP request.
 */
public final class JsonResponseCallback implements Callback {
    public final ResultCallback listener;

    public JsonResponseCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // -1 marks a transport error, not an HTTP status.
        listener.onFailure(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        int code = response.code();
        TextBuilder.log("json:", body);
        ApiRequests.dispatchResult(code, body, listener);
    }
}
