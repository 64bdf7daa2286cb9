/*
 * Implements HttpRequest.Callback with a JNI native method and is built from a ParamCollector.
 */
package com.bun.miitmdid.http;

import android.support.annotation.Keep;

@Keep
public class ParamCallback implements HttpRequest.Callback {

    @Keep
    public ParamCallback(ParamCollector pc) {
    }

    @Override
    @Keep
    native public void a(Exception error, int code, String body);
}
