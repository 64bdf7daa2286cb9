package app.net.api;

import java.io.IOException;

public final class RawResponseCallback implements f.g_2 {

	/**
	 * Listener for fetching result.
	 */
	public final ResultCallback listener;

	public RawResponseCallback(ResultCallback listener) {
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
		ApiRequests.dispatchResult(code, body, listener);
	}

}
