package app.download.bridge;

import android.os.RemoteException;

import base.core.api.download.sdk.listener.TaskStateChecker;
import shared.core.api.download.sdk.model.DownloadItem;

import com.ss.android.socialbase.downloader.d.ai;

/**
 * Local TaskStateChecker backed by a remote checker. If the binder call fails, each query answers
 * false, which means do not start, resume or retry.
 */
public final class TaskStateWrapper implements TaskStateChecker {

    public final ai delegate;

    public TaskStateWrapper(ai stateChecker) {
        this.delegate = stateChecker;
    }

    @Override
    public boolean shouldStart(DownloadItem item) {
        try {
            return delegate.a(item);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean shouldResume(DownloadItem item) {
        try {
            return delegate.b(item);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean shouldRetry(DownloadItem item) {
        try {
            return delegate.c(item);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

}
