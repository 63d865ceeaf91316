/*
 * Runs submitted runnables one at a time, in submission order, on the shared thread pool. execute
 * queues a SerialRunnable and starts it only if none is active, and each finishing runnable pulls
 * the next.
 */
package com.telrenor.editor.picedit;

import android.annotation.TargetApi;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

@TargetApi(value = 11)
final class SerialExecutor implements Executor {
    Runnable active;
    final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();

    protected final synchronized void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            BackgroundTask.threadPoolExecutor.execute(this.active);
        }
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        this.tasks.offer(new SerialRunnable(this, runnable));
        if (this.active == null) {
            scheduleNext();
        }
    }
}
