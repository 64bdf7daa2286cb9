/*
 * When run, looks up the task with taskId in the DownloadManager singleton and calls its
 * performAction with that same id. A missing task means nothing happens, and any exception is
 * printed instead of escaping run().
 */
package app.download.service;

import base.core.api.download.sdk.engine.DownloadManager;
import base.core.api.download.sdk.engine.DownloadTask;

import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

/**
 * Runnable for task action.
 */
public class TaskActionRunnable implements Runnable {

    public final int taskId;

    public TaskActionRunnable(DownloadHandleService handleService, int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        try {
            DownloadTask downloadTask = DownloadManager.getInstance().findTask(taskId);

            if (downloadTask != null) {
                downloadTask.performAction(taskId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
