/*
 * Creates the threads for a thread pool, giving each one a numbered name so its threads can be
 * told apart.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of ThreadPools.SCHEDULER "SchedulerThread-N".
 */
public final class SchedulerThreadFactory implements ThreadFactory {
    /**
     * Starts at 1, and getAndIncrement is atomic, so threads made at the same time still get
     * distinct names: SchedulerThread-1, SchedulerThread-2, and so on.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "SchedulerThread-" + threadCount.getAndIncrement());
    }
}
