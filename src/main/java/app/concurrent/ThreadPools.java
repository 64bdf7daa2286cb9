/*
 * Holds two process-wide executors: a bounded pool for background work and a single-thread
 * scheduler.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Manage thread pool.
 */
public class ThreadPools {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    // 工作线程下限
    public static final int WORKER_BASE = CPU_COUNT < 4 ? 4 : CPU_COUNT;
    /**
     * Sizes follow a worker base of at least 4: with 2 CPUs the pool gets 5 core and 9 maximum
     * threads, and with 8 CPUs it gets 9 and 17.
     */
    public static final int CORE_POOL_SIZE = WORKER_BASE + 1;
    public static final int MAX_POOL_SIZE = WORKER_BASE * 2 + 1;
    public static final ThreadFactory THREAD_FACTORY = new NamedThreadFactory();
    /**
     * Threads beyond the core count start only once the 128-slot queue is full, and idle extra
     * threads stop after one second; when the queue and all threads are full, a new task is
     * rejected.
     */
    public static final ExecutorService EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(128),
            THREAD_FACTORY);

    public static final ThreadFactory SCHEDULER_THREAD_FACTORY = new SchedulerThreadFactory();
    /**
     * Runs scheduled and submitted tasks one at a time, in order.
     */
    public static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(SCHEDULER_THREAD_FACTORY);
}
