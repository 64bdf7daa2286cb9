/*
 * Holds the settings of one HTTP request in public fields: the target, the method (which starts as
 * GET), and maps for headers, parameters and extras. The operations on those settings are JNI
 * native methods, and several of them return an HttpRequest, so calls can be chained. Replies come
 * back as Response objects that carry a body, a status code and an exception, or they are passed
 * to a Callback.
 */
package com.bun.miitmdid.http;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

@Keep
public class HttpRequest {

    @Keep
    public static boolean debugEnabled;

    @Keep
    public interface Callback {
        @Keep
        void a(Exception error, int code, String body);
    }

    @Keep
    public String url = null;

    @Keep
    public Callback callback = null;

    @Keep
    public Object tag = null;

    /**
     * These maps start empty rather than null, so entries can be added without a null check.
     */
    @Keep
    public Map<String, String> headers = new HashMap<>();

    @Keep
    public Map<String, String> params = new HashMap<>();

    @Keep
    public Map<String, String> extras = new HashMap<>();

    @Keep
    public String method = "GET";

    @Keep
    static native public String a(HttpRequest request);

    @Keep
    static native public void b(@NonNull String url);

    @Keep
    native private void a(HttpURLConnection conn);

    @Keep
    native private Response b();

    @Keep
    native private Response c();

    @Keep
    static native public Response b(HttpRequest request);

    @Keep
    static native public Response c(HttpRequest request);

    @Keep
    native private String d();

    /**
     * An inner, non-static class, so creating a Response needs an enclosing HttpRequest instance.
     */
    @Keep
    class Response {

        @Keep
        public Exception error;

        @Keep
        public int code;

        @Keep
        public String body;

        /**
         * The arguments run body, error, code, which is not the order the fields are declared in.
         */
        @Keep
        public Response(String body, Exception error, int code) {
            this.body = body;
            this.error = error;
            this.code = code;
        }

        @Keep
        static public native Exception a(Response response);

        @Keep
        static public native int b(Response response);

        @Keep
        static public native String c(Response response);
    }

    @Keep
    public native HttpRequest a();

    @Keep
    native public HttpRequest a(Callback callback);

    @Keep
    native public HttpRequest a(Object tag);

    @Keep
    static native public Callback d(HttpRequest request);

    @Keep
    native public HttpRequest a(@NonNull String url);

    @Keep
    native public HttpRequest a(@NonNull String key, @NonNull String value);

    @Keep
    native public HttpRequest a(Map<String, String> headers);

    @Keep
    static native public HttpRequest a(@NonNull Context ctx);

    @Keep
    public HttpRequest(Context ctx) {

    }
}
