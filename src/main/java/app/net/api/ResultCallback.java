/*
 * Receives each request's outcome; the OkHttp handlers pass -1 on transport errors.
 */
package app.net.api;

public interface ResultCallback {

	public void onFailure(int statusCode, String errorMessage);

	public void onSuccess(String responseBody);

}
