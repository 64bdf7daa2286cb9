/*
 * Posted by toLibraryListener for the waiting event of listeners outside the SUB queue; run()
 * calls owner.onWaiting with the captured task on the handler's thread.
 */
package app.download.bridge;

import base.core.api.download.sdk.listener.DownloadStatusListener;
import shared.core.api.download.sdk.model.DownloadItem;

public class WaitingDispatchRunnable implements Runnable {
    public final DownloadStatusListener owner;
    public final DownloadItem task;

    public WaitingDispatchRunnable(DownloadStatusListener owner, DownloadItem task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        owner.onWaiting(task);
    }
}
