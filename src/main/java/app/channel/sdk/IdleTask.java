/*
 * Runnable with no effect, posted by ChannelSdk's onPause and onResume.
 */
package app.channel.sdk;

public class IdleTask implements Runnable {
    public IdleTask(ChannelSdk sdk) {
    }

    public void run() {
    }
}
