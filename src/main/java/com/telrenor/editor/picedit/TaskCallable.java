package com.telrenor.editor.picedit;

import android.os.Process;

final class TaskCallable extends WorkerCallable {
    final BackgroundTask task;

    TaskCallable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        // Marked first so that postResultIfNotInvoked skips a second post.
        task.taskInvoked.set(true);
        // 10 is Android's background thread priority.
        Process.setThreadPriority(10);
        return task.postResult(task.runInBackground());
    }
}
