/*
 * Run state of a BackgroundTask, which executes only while PENDING.
 */
package com.telrenor.editor.picedit;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
