/*
 * Sends one GET or POST request over HttpURLConnection and wraps the outcome. performRequest opens
 * the connection, using TlsSocketFactory for https URLs when one can be created, copies the
 * headers, writes the form body for POST through writeBody, applies the timeout and reads the
 * status. It returns null when the connection cannot be opened or any step throws, a Response with
 * the body stream for status 200, and a Response with no stream otherwise.
 */
package app.network;

import android.text.TextUtils;

import com.xiaomi.ad.common.util.MLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * Send HTTP request and receive response.
 */
public class HttpRequester implements Requester {
    public static final String TAG = "l";

    @Override
    public Response performRequest(Request request, int timeoutMs) {
        HttpURLConnection connection = null;
        try {
            String urlString = request.getUrl();
            try {
                // Any URL not starting with https opens a plain connection; opening errors are
                // only printed and leave connection null.
                if (urlString.startsWith("https")) {
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) new URL(urlString).openConnection();
                    connection = httpsConnection;
                    TlsSocketFactory factory = TlsSocketFactory.create();
                    // If the TLS context cannot be built, the connection keeps its default
                    // factory.
                    if (factory != null) {
                        httpsConnection.setSSLSocketFactory(factory);
                    }
                } else {
                    connection = (HttpURLConnection) new URL(urlString).openConnection();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (connection == null) {
                MLog.w(TAG, "HttpUrlConnection is null");
                return null;
            }

            List<Header> headers = request.headers;
            if (headers != null) {
                for (Header header : headers) {
                    connection.setRequestProperty(header.first, header.second);
                }
            }

            // Any method other than GET is labelled POST, but only POST writes a body.
            connection.setRequestMethod(request.method == Request.Method.GET ? "GET" : "POST");
            if (request.method == Request.Method.POST) {
                writeBody(connection, request);
            }
            // Connecting and each read both wait up to the same timeoutMs.
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.connect();

            int responseCode = connection.getResponseCode();
            // On success the connection stays open so the caller can read the stream; the length
            // may be -1 when the server sends none.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();

                // Content-Encoding is matched case-insensitively, so gzip and GZIP both wrap the
                // stream for decompression.
                if (!TextUtils.isEmpty(connection.getContentEncoding())) {
                    String encoding = connection.getContentEncoding().toLowerCase(Locale.getDefault());
                    if (!TextUtils.isEmpty(encoding) && encoding.contains("gzip")) {
                        inputStream = new GZIPInputStream(connection.getInputStream());
                    }
                }

                return new Response(responseCode, connection.getContentLength(), inputStream);
            } else {
                connection.disconnect();
                return new Response(responseCode, 0, null);
            }
        } catch (Exception e) {
            MLog.e(TAG, "performRequest", e);
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        }
    }


    /**
     * Writes params as a form body: entries that are null or have an empty name or value are
     * skipped, both parts are URL-encoded, and the trailing & is removed. For example, a=1, b
     * empty and c=x y become a=1&c=x+y. With no params nothing is written.
     */
    public final void writeBody(HttpURLConnection connection, Request request) throws IOException {
        OutputStreamWriter writer = null;
        try {
            connection.setDoOutput(true);
            List<Header> params = request.params;
            if (params != null && params.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < params.size(); i++) {
                    Header header = params.get(i);
                    if (header != null && !TextUtils.isEmpty(header.first) && !TextUtils.isEmpty(header.second)) {
                        builder.append(URLEncoder.encode(header.first, "UTF8")).append("=")
                                .append(URLEncoder.encode(header.second, "UTF8"))
                                .append("&");
                    }
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                writer = new OutputStreamWriter(connection.getOutputStream());
                writer.write(builder.toString());
                writer.flush();
            }
        } catch (Exception e) {
            // Failures are logged and passed on, so the request is not sent without its body.
            MLog.e(TAG, "post", e);
            throw e;
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

}
