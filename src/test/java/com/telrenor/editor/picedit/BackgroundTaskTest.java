/*
 * Runs a one-off BackgroundTask on the serial executor and records where each stage runs. The
 * checks are that the work leaves the main thread, that the result arrives once on the main
 * looper, and that a second execute is refused both while running and after finishing.
 */
package com.telrenor.editor.picedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

	@Test
	public void postsItsResultOnceOnTheMainThreadAndRunsOnlyOnce() throws Exception {
		// The list is written by both the worker and the main thread, so it must be safe for
		// concurrent use.
		final List<Object> events = new CopyOnWriteArrayList<Object>();
		BackgroundTask task = new BackgroundTask() {
			@Override
			protected Object runInBackground() {
				events.add(Thread.currentThread());
				return "result";
			}

			@Override
			protected void onPostResult(Object result) {
				events.add(result);
				events.add(Thread.currentThread());
			}
		};
		task.executeOnExecutor(BackgroundTask.serialExecutor);
		// The second call comes right away, so it is refused even before or during the run.
		assertRefused(task);
		// Sleeping lets the worker run, and idling the main looper delivers the posted result; the
		// loop stops after three events or about ten seconds.
		for (int i = 0; i < 500 && events.size() < 3; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A further wait and idle would reveal a second delivery as extra events.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, events.size());
		assertNotSame(Looper.getMainLooper().getThread(), events.get(0));
		assertEquals("result", events.get(1));
		assertSame(Looper.getMainLooper().getThread(), events.get(2));
		// A finished task still refuses to run again.
		assertRefused(task);
	}

	private static void assertRefused(BackgroundTask task) {
		try {
			task.executeOnExecutor(BackgroundTask.serialExecutor);
			fail("a second execute ran");
		} catch (IllegalStateException expected) {
		}
	}
}
