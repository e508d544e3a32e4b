/*
 * Owns a ScheduledThreadPoolExecutor whose core size is fixed once per class load, plus a
 * ConcurrentHashMap for pending tasks. Each SchedulerPool instance creates its own executor and
 * map.
 */
package app.scheduling;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Scheduled thread pool sized from the available processors, clamped between 2 and 4 threads.
 */
public final class SchedulerPool implements TaskExecutor {
    public static final int poolSize;
    public final ScheduledThreadPoolExecutor executor;
    public final ConcurrentHashMap pendingTasks;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // Leaves one processor free, then clamps the result. 8 processors give min(7, 4) = 4. 4
        // processors give 3. 2 processors give min(1, 4) = 1, which is raised to 2. A single
        // processor also gives 2.
        poolSize = Math.max(2, Math.min(processors - 1, 4));
    }

    public SchedulerPool() {
        this.executor = new ScheduledThreadPoolExecutor(poolSize);
        this.pendingTasks = new ConcurrentHashMap<>();
    }
}
