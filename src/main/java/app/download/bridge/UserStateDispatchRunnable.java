/*
 * Posted by toLibraryListener for the user-state event. run() casts owner to StateListener, which
 * holds because the event is posted only after an instanceof StateListener check.
 */
package app.download.bridge;

import base.core.api.download.sdk.listener.DownloadStatusListener;
import base.core.api.download.sdk.listener.StateListener;
import shared.core.api.download.sdk.model.DownloadItem;

public class UserStateDispatchRunnable implements Runnable {
    public final DownloadStatusListener owner;
    public final DownloadItem task;

    public UserStateDispatchRunnable(DownloadStatusListener owner, DownloadItem task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        ((StateListener) owner).onUserState(task);
    }
}
