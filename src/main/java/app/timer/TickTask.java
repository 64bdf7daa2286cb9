package app.timer;

import java.util.TimerTask;

/**
 * Handle running timer task
 */
public class TickTask extends TimerTask {
    /**
     * Shared clock whose lastTime this task advances.
     */
    public final Clock clock;

    public TickTask(Clock clock) {
        this.clock = clock;
    }

    /**
     * Advance the clock by one second
     */
    @Override
    public void run() {
        // Runs every 1000 ms once scheduled, so lastTime moves forward one second per tick.
        clock.lastTime += 1000;
    }
}
