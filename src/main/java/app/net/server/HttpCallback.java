/*
 * Receives the outcome of a server request: a success message, or an error code with a message.
 */
package app.net.server;

public interface HttpCallback {
  void onSuccess(String msg);

  void onError(int code, String msg);
}
