/*
 * Runs an HttpRequest through Android's AsyncTask, with the background step and the main-thread
 * step implemented as JNI native methods.
 */
package com.bun.miitmdid.http;

import android.os.AsyncTask;
import android.support.annotation.Keep;

@Keep
public class RequestTask extends AsyncTask {

    @Keep
    public final HttpRequest request;

    @Keep
    public HttpRequest taskRequest;

    /**
     * After construction both fields point at the same request; only taskRequest can be reassigned
     * later, because request is final.
     */
    @Keep
    public RequestTask(HttpRequest request) {
        this.request = request;
        this.taskRequest = this.request;
    }

    @Keep
    public native HttpRequest.Response a(Void... params);

    @Keep
    public native void a(HttpRequest.Response result);

    @Keep
    @Override
    native public Object doInBackground(Object[] params);

    @Keep
    @Override
    native public void onPostExecute(Object result);
}
