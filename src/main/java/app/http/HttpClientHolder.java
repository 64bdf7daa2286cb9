package app.http;

import okhttp3.OkHttpClient;

/**
 * Holds the HTTP client instance used for the HTTP requests.
 * <p>
 * The client instance is lazily initialized.
 */
public class HttpClientHolder {
	// the shared HTTP client instance
	public static OkHttpClient client;

	/**
	 * Returns the HTTP client instance. If it has not been initialized
	 * yet, create a new instance.
	 * 
	 * @return the HTTP client instance
	 */
	public static OkHttpClient getClient() {
		synchronized (HttpClientHolder.class) {
			if (client == null) {
				client = new OkHttpClient();
			}
		}
		return client;
	}

}
