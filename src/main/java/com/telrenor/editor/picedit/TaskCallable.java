/*
 * Worker body of a BackgroundTask: it marks the task invoked so postResultIfNotInvoked skips it,
 * lowers thread priority, runs the work, and posts the result.
 */
package com.telrenor.editor.picedit;

import android.os.Process;

final class TaskCallable extends WorkerCallable {
    final BackgroundTask task;

    TaskCallable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        task.taskInvoked.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return task.postResult(task.runInBackground());
    }
}
