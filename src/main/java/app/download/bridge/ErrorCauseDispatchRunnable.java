/*
 * Carries one error-cause event that toLibraryListener posts to mainHandler. run() calls
 * owner.onErrorCause with the task and exception captured at construction, on the thread that runs
 * it.
 */
package app.download.bridge;

import base.core.api.download.sdk.listener.DownloadStatusListener;
import shared.core.api.download.sdk.exception.DownloadException;
import shared.core.api.download.sdk.model.DownloadItem;

public class ErrorCauseDispatchRunnable implements Runnable {
    public final DownloadStatusListener owner;
    public final DownloadItem task;
    public final DownloadException error;

    public ErrorCauseDispatchRunnable(DownloadStatusListener owner, DownloadItem task, DownloadException error) {
        this.owner = owner;
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        owner.onErrorCause(task, error);
    }
}
