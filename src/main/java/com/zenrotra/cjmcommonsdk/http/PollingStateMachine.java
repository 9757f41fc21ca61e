/*
 * Shares one fixed-size thread pool for background work. getInstance lazily builds a single
 * instance under a class lock, and execute queues a Runnable on that pool. clearPool shuts the
 * pool down and drops the instance, so the next getInstance creates a fresh pool.
 */
package com.zenrotra.cjmcommonsdk.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description:轮询状态机
 */

public class PollingStateMachine {
    /**
     * One thread more than the processor count, so 4 cores give 5 threads; read once, when the
     * class loads.
     */
    public static int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    private ExecutorService pool = Executors.newFixedThreadPool(PollingStateMachine.corePoolSize);
    private static volatile PollingStateMachine instance;

    public static PollingStateMachine getInstance() {
        if (null == instance) {
            synchronized (PollingStateMachine.class) {
                if (null == instance) {
                    instance = new PollingStateMachine();
                }
            }
        }
        return instance;

    }

    public void clearPool() {
        if (pool == null) {
            return;
        }
        pool.shutdown();
        instance = null;
    }

    public void execute(Runnable runnable) {
        if (pool == null) {
            return;
        }
        pool.execute(runnable);
    }

}
