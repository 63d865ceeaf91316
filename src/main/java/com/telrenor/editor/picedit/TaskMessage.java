/*
 * Carries a task and its posted values from worker to handler.
 */
package com.telrenor.editor.picedit;

final class TaskMessage {
    final BackgroundTask task;
    final Object[] params;

    TaskMessage(BackgroundTask task, Object... params) {
        this.task = task;
        this.params = params;
    }
}
