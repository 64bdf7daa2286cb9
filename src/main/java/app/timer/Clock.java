package app.timer;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class Clock {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public volatile static Clock instance = null;
    /**
     * Indicate whether the [Timer] is started.
     */
    public AtomicBoolean timerStarted = new AtomicBoolean(false);

    /**
     * Track the last system time.
     */
    public long lastTime = -1;

    public Clock() {
    }

    /**
     * Gets the singleton of [Clock]
     */
    public static Clock getInstance() {
        if (instance == null) {
            synchronized (Clock.class) {
                if (instance == null) {
                    instance = new Clock();
                }
            }
        }
        return instance;
    }

    /**
     * Gets the current time; when the system time is not positive, a timer
     * advances the returned value every second instead
     *
     * @return current time
     */
    public long getTime() {
        // Once the timer has started, the system clock is no longer read and only TickTask
        // advances lastTime.
        if (!timerStarted.get()) {
            lastTime = System.currentTimeMillis();
            if (lastTime <= 0) {
                // Only the first thread to see a non-positive time starts the timer; the first
                // tick comes one second later.
                if (timerStarted.compareAndSet(false, true)) {
                    new Timer().schedule(new TickTask(this), 1000L, 1000L);
                } else {
                    // Another thread already started the timer, so this non-positive reading is
                    // replaced with 0.
                    lastTime = 0L;
                }
            }
        }
        return lastTime;
    }
}
