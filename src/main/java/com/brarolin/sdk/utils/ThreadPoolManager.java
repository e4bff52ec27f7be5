/*
 * Single eager, shared pool for background tasks: getInstance returns the one instance, and
 * addTask hands a runnable to its executor.
 */
package com.brarolin.sdk.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台任务线程池
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private final ThreadPoolExecutor mExecutor;

    private ThreadPoolManager() {
        // At least two threads; for example 8 cores give 8 threads and 1 core gives 2.
        int core = Math.max(2, Runtime.getRuntime().availableProcessors());
        // Core size equals max size and the queue is unbounded, so extra tasks wait in the queue
        // instead of adding threads.
        mExecutor = new ThreadPoolExecutor(core, core, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Lets even core threads end after 60 idle seconds, so an idle pool holds no threads.
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null runnable is ignored instead of being passed to the executor.
     */
    public void addTask(Runnable runnable) {
        if (runnable != null) {
            mExecutor.execute(runnable);
        }
    }
}
