/*
 * Wraps a runnable for SerialExecutor. The finally block schedules the next queued task even when
 * this one throws, so one failure does not stop the queue.
 */
package com.telrenor.editor.picedit;

final class SerialRunnable implements Runnable {
    final SerialExecutor serial;
    private final Runnable runnable;

    SerialRunnable(SerialExecutor serial, Runnable runnable) {
        this.serial = serial;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            this.serial.scheduleNext();
        }
    }
}
