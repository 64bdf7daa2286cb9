/*
 * Creates pool threads with sequential names, BackgroundThread-1, BackgroundThread-2 and so on,
 * each at priority 7 (normal plus two).
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池线程工厂
 */
public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Atomic so threads created at the same time never get the same number.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        Thread res = new Thread(r, "BackgroundThread-" + threadCount.getAndIncrement());
        res.setPriority(Thread.NORM_PRIORITY + 2);
        return res;
    }
}
