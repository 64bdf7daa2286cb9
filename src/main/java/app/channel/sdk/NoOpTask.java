package app.channel.sdk;

/**
 * Runnable with an empty body.
 */
public class NoOpTask implements Runnable {
    public void run() {
    }

    public NoOpTask(AdManager adManager) {
    }
}
