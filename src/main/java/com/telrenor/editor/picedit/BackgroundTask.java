/*
 * Base for one-shot background jobs: executeOnExecutor stores the parameters in a callable and
 * submits its future. The callable posts the result to a shared handler, which calls onPostResult
 * unless the task was cancelled and then marks it finished. Status and both flags are read across
 * threads, so they are volatile or atomic.
 */
package com.telrenor.editor.picedit;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {
	// ---- Shared thread-pool infrastructure ----
	private static final int THREAD_COUNT = 5;
	private static final int MAX_POOL_SIZE = 128;
	private static final int QUEUE_CAPACITY = 10;
	private static final int IDLE_TIMEOUT_SEC = 1;

	private static final ThreadFactory threadFactory = new TaskThreadFactory();

	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(
			QUEUE_CAPACITY);

	/**
	 * With five core threads and a ten-slot queue, extra threads start only once the queue is
	 * full. Past 128 threads the oldest queued task is dropped without any error.
	 */
	public static final Executor threadPoolExecutor = new ThreadPoolExecutor(
			THREAD_COUNT, MAX_POOL_SIZE, IDLE_TIMEOUT_SEC, TimeUnit.SECONDS,
			workQueue, threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

	/**
	 * Serial execution either chains tasks onto the pool one at a time or uses one dedicated
	 * thread.
	 */
	public static final Executor serialExecutor = SdkVersion.isHoneycombOrLater() ? new SerialExecutor()
			: Executors.newSingleThreadExecutor(threadFactory);

	public static final Executor fixedThreadExecutor = Executors
			.newFixedThreadPool(2, threadFactory);
	static final int MSG_POST_RESULT = 1;
	static final int MSG_NOOP = 2;

	/**
	 * The handler is created during class initialization, so results arrive on the looper of the
	 * thread that first loads this class.
	 */
	private static final TaskHandler handler = new TaskHandler();

	private static volatile Executor defaultExecutor = serialExecutor;

	volatile TaskStatus status = TaskStatus.PENDING;

	final AtomicBoolean cancelled = new AtomicBoolean();

	final AtomicBoolean taskInvoked = new AtomicBoolean();

	private final WorkerCallable worker = new TaskCallable(this);
	private final FutureTask future = new TaskFuture(this, this.worker);

	static void postResultIfNotInvoked(BackgroundTask task, Object result) {
		if (!task.taskInvoked.get()) {
			task.postResult(result);
		}
	}

	public final BackgroundTask executeOnExecutor(Executor executor,
			Object... params) {
		// A task runs once: a second call throws whether the first is still running or done.
		if (status != TaskStatus.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task: the task is already running.");

			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task: the task has already been executed (a task can be executed only once)");
			}
		}
		status = TaskStatus.RUNNING;
		worker.params = params;
		executor.execute(future);
		return this;
	}

	protected abstract Object runInBackground();

	final Object postResult(Object result) {
		TaskMessage msg = new TaskMessage(this, result);
		handler.obtainMessage(BackgroundTask.MSG_POST_RESULT, msg)
				.sendToTarget();
		return result;
	}

	protected void onPostResult(Object result) {
	}

	protected static void noopCallback() {
	}

	
}
