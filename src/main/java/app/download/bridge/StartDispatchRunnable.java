/*
 * Posted by toLibraryListener for the start event of listeners outside the SUB queue; run() calls
 * owner.onStart with the captured task on the handler's thread.
 */
package app.download.bridge;

import base.core.api.download.sdk.listener.DownloadStatusListener;
import shared.core.api.download.sdk.model.DownloadItem;

public class StartDispatchRunnable implements Runnable {
    public final DownloadStatusListener owner;
    public final DownloadItem task;

    public StartDispatchRunnable(DownloadStatusListener owner, DownloadItem task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        owner.onStart(task);
    }
}
