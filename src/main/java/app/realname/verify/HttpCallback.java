/*
 * OkHttp callback that links a network call to the submit result callback. Transport failures
 * become onFailure with code -1. Any response that is received is read as text and passed to
 * RealNameApi.handleResponse.
 */
package app.realname.verify;

import app.text.TextBuilder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.ad.SdkLogger;

import java.io.IOException;

/**
 * 数据触发器
 */
public final class HttpCallback implements Callback {
    public final ResultCallback callback;

    public HttpCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        TextBuilder.logValue("onFailureessssss:", e, "hc");
        ((SubmitRealNameCallback) callback).onFailure(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() consumes the response body, so it can be read only once; the text is kept here
        // for both logging and parsing.
        String json = response.body().string();
        int code = response.code();
        SdkLogger.logDebug("json:" + json);
        RealNameApi.handleResponse(code, json, callback);
    }
}
