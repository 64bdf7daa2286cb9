package app.download.bridge;

import android.os.RemoteException;

import base.core.api.download.sdk.listener.ErrorListener;
import shared.core.api.download.sdk.exception.DownloadException;
import shared.core.api.download.sdk.model.DownloadItem;

import com.ss.android.socialbase.downloader.d.g_2;

/**
 * Local ErrorListener forwarding to a remote one. Null items are dropped before the binder call,
 * and binder failures are printed and ignored.
 */
public final class ErrorListenerWrapper implements ErrorListener {

    public final g_2 delegate;

    public ErrorListenerWrapper(g_2 errorListener) {
        this.delegate = errorListener;
    }

    @Override
    public void onError(DownloadItem taskInfo, DownloadException baseException, int retryCurTime) {
        if (taskInfo == null) {
            return;
        }
        try {
            delegate.a(taskInfo, baseException, retryCurTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
