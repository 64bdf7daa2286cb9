/*
 * Runnable that does nothing when run; AdManager posts it to the UI thread.
 */
package app.channel.sdk;

public class EmptyTask implements Runnable {
    public void run() {
    }

    public EmptyTask(AdManager adManager) {
    }
}
