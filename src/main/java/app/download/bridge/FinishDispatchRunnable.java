/*
 * Posted by toLibraryListener for the finish event of listeners outside the SUB queue; run() calls
 * owner.onFinish with the captured task on the handler's thread.
 */
package app.download.bridge;

import base.core.api.download.sdk.listener.DownloadStatusListener;
import shared.core.api.download.sdk.model.DownloadItem;

public class FinishDispatchRunnable implements Runnable {
    public final DownloadStatusListener owner;
    public final DownloadItem task;

    public FinishDispatchRunnable(DownloadStatusListener owner, DownloadItem task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        this.owner.onFinish(task);
    }
}
