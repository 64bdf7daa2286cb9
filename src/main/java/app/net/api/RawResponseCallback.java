/*
 * OkHttp callback used by getRequest. It works like JsonResponseCallback without the log line: it
 * reads the body as a string and passes it with the status code to dispatchResult.
 */
package app.net.api;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class RawResponseCallback implements Callback {

	/**
	 * Listener for fetching result.
	 */
	public final ResultCallback listener;

	public RawResponseCallback(ResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		listener.onFailure(-1, e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String body = response.body().string();
		int code = response.code();
		ApiRequests.dispatchResult(code, body, listener);
	}

}
