package app.download.bridge;

import android.os.RemoteException;

import base.core.api.download.sdk.listener.TaskControlCallback;
import shared.core.api.download.sdk.exception.DownloadException;
import shared.core.api.download.sdk.model.DownloadItem;

/**
 * Presents a remote binder listener as a local TaskControlCallback for the task copied into this
 * process.
 */
public final class RemoteTaskWrapper implements TaskControlCallback {
    public final com.ss.android.socialbase.downloader.d.m remoteListener;

    public RemoteTaskWrapper(com.ss.android.socialbase.downloader.d.m remoteListener) {
        this.remoteListener = remoteListener;
    }

    @Override
    public void handle(DownloadItem taskInfo) throws DownloadException {
        // A binder failure in handle is rethrown as DownloadException with code 1008 so the caller
        // sees the failed call.
        try {
            remoteListener.a(taskInfo);
        } catch (RemoteException e) {
            throw new DownloadException(1008, e);
        }
    }

    @Override
    public boolean check(DownloadItem taskInfo) {
        // check has no checked exception to throw, so a dead remote side counts as a failed check
        // (false).
        try {
            return remoteListener.b(taskInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
