/*
 * Wraps BackgroundTask's worker in a FutureTask whose completion hook hands the outcome back to
 * that task. A normal return passes the worker's result to BackgroundTask.postResultIfNotInvoked,
 * and a cancellation passes null. An interruption is only logged, and a worker failure is rethrown
 * with its original cause.
 */
package com.telrenor.editor.picedit;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs the task's worker. When it ends without the worker having posted (cancelled before it
 * started), done() posts the result, null for a cancelled task, so the task still finishes.
 */
final class TaskFuture extends FutureTask {
	private static final String TAG = "BackgroundTask";
	final BackgroundTask task;

	TaskFuture(BackgroundTask task, WorkerCallable worker) {
		super(worker);
		this.task = task;
	}

	@Override
	protected final void done() {
		try {
			// get() does not block here, because done() runs only after the future has completed.
			BackgroundTask.postResultIfNotInvoked(task, get());
		} catch (InterruptedException e) {
			// Only logged, so nothing is posted on this path.
			Log.w(TAG, e);
		} catch (ExecutionException e) {
			// An exception in runInBackground is not swallowed: it ends the worker thread.
			throw new RuntimeException("An error occurred while executing runInBackground()", e.getCause());
		} catch (CancellationException e) {
			BackgroundTask.postResultIfNotInvoked(task, null);
		}
	}
}
