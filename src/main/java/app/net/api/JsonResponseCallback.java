package app.net.api;

import app.util.TextBuilder;

import java.io.IOException;

/**
 * Callback for receiving JSON responses from HTTP request.
 */
public final class JsonResponseCallback implements f.g_2 {
    public final ResultCallback listener;

    public JsonResponseCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(f.f_2 call, IOException e) {
        listener.onFailure(-1, e.getMessage());
    }

    @Override
    public void a(f.f_2 call, f.F response) throws IOException {
        String body = response.g.n();
        int code = response.c;
        TextBuilder.debug("json:", body);
        ApiRequests.dispatchResult(code, body, listener);
    }
}
