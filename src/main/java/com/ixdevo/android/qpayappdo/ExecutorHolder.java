/*
 * Holds one shared TaskExecutor, created lazily with 5 core threads, 10 maximum and a 1000 ms
 * keep-alive. TaskExecutor creates its ThreadPoolExecutor on the first execute call and builds a
 * new one if the old pool has been shut down. All submissions go through that single pool.
 */
package com.ixdevo.android.qpayappdo;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
    private static TaskExecutor taskExecutor;

    public static TaskExecutor getExecutor() {
        // The null check and the creation happen under the class lock, so concurrent first callers
        // share one instance.
        synchronized (TaskExecutor.class) {
            if (taskExecutor == null) {
                taskExecutor = new TaskExecutor(5, 10, 1000L);
            }
        }
        return taskExecutor;
    }

    public static class TaskExecutor {
        private int corePoolSize;
        /**
         * Used as milliseconds when the pool is built in execute.
         */
        private long keepAliveTime;
        private int maxPoolSize;

        private ThreadPoolExecutor executor;

        public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized so that replacing the pool and submitting a task cannot interleave between
         * threads.
         */
        public synchronized void execute(Runnable task) {
            if (executor == null || executor.isShutdown()) {
                // The queue is unbounded, so once the core threads are busy, extra tasks wait in
                // the queue rather than starting more threads.
                executor = new ThreadPoolExecutor(
                        corePoolSize,
                        maxPoolSize,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        Executors.defaultThreadFactory());
            }
            executor.execute(task);
        }

    }
}
