/*
 * Handles task messages on its looper thread. For a posted result it calls onPostResult only if
 * the task was not cancelled, with params[0] as the result, and marks the task FINISHED either
 * way.
 */
package com.telrenor.editor.picedit;

import android.os.Handler;
import android.os.Message;

final class TaskHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
        TaskMessage msg = (TaskMessage) message.obj;
        switch (message.what) {
            case BackgroundTask.MSG_POST_RESULT:
                if (!msg.task.cancelled.get()) {
                    msg.task.onPostResult(msg.params[0]);
                }
                msg.task.status = TaskStatus.FINISHED;
                break;
            case BackgroundTask.MSG_NOOP:
                BackgroundTask.noopCallback();
                break;
            default:
                break;
        }
    }
}
