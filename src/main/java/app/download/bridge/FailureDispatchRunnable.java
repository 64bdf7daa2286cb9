/*
 * Carries the a(item, exception) event that toLibraryListener posts to mainHandler. run() calls
 * owner.onFailure with the captured task and exception on the thread that executes it.
 */
package app.download.bridge;

import base.core.api.download.sdk.listener.DownloadStatusListener;
import shared.core.api.download.sdk.exception.DownloadException;
import shared.core.api.download.sdk.model.DownloadItem;

public class FailureDispatchRunnable implements Runnable {
    public final DownloadStatusListener owner;
    public final DownloadItem task;
    public final DownloadException error;

    public FailureDispatchRunnable(DownloadStatusListener owner, DownloadItem task, DownloadException error) {
        this.owner = owner;
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        this.owner.onFailure(task, error);
    }

}
