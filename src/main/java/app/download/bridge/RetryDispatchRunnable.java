/*
 * Posted by toLibraryListener for the retry event of listeners outside the SUB queue; run() calls
 * owner.onRetry with the captured task on the handler's thread.
 */
package app.download.bridge;

import base.core.api.download.sdk.listener.DownloadStatusListener;
import shared.core.api.download.sdk.model.DownloadItem;

public class RetryDispatchRunnable implements Runnable {
    public final DownloadStatusListener owner;
    public final DownloadItem task;

    public RetryDispatchRunnable(DownloadStatusListener owner, DownloadItem task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        owner.onRetry(task);
    }
}
