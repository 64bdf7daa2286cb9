package app.channel.sdk;

/**
 * Runnable with an empty body.
 */
public class StubTask implements Runnable {
    public StubTask(ChannelSdk sdk) {
    }

    public void run() {
    }
}
