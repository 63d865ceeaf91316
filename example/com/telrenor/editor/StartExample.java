/*
 * Drives the app's screens inside a Robolectric test: start builds each activity, and show waits
 * for it, renders its content view and reports it. show polls loaded, which walks the view tree
 * for ImageViews still lacking a drawable, and runs queued main-looper work between checks;
 * printTexts then walks the same tree for visible text. The second screen depends on call order:
 * the provider is registered, the button clicked, the recorded pick request answered, and only
 * then is the activity that answer starts read back and built.
 */
package com.telrenor.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrenor.editor.picedit.IdResources;
import com.telrenor.stubs.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: launches MyActivity, saves what the screen shows
 * as target/screen-splash.png and prints its path and the texts on screen. Given -Dimage=PATH, it
 * answers the photo pick as the gallery would, through the media-store stand-in, and saves the
 * screen that the pick leads to as target/screen-picked.png.
 * Run: mvn test -Dtest=StartExample [-Dimage=PATH]
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		// setup() takes the activity through creation to a resumed, visible state, so its views
		// are laid out before show measures them.
		MyActivity splash = Robolectric.buildActivity(MyActivity.class).setup().get();
		show(splash, "splash");

		String image = System.getProperty("image");
		// Without an image path the run stops after the splash screen.
		if (image == null || image.isEmpty()) return;
		// The provider is registered under the media store authority before the click, so the URI
		// it hands back for the file can be resolved when the next screen reads it.
		MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		splash.findViewById(IdResources.start_button).performClick();
		// The click is expected to start an activity for result; its recorded intent is kept so
		// the answer below goes back to that same request.
		ShadowActivity.IntentForResult pick = shadowOf(splash).getNextStartedActivityForResult();
		Intent picked = new Intent().setData(store.add(new File(image)));
		// Delivers RESULT_OK with the file's URI as data to the splash activity, as a gallery
		// would after a pick.
		shadowOf(splash).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The next screen's class is loaded from the started intent's component, so whichever
		// activity the pick opens is built, with that intent as its own.
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		show(Robolectric.buildActivity(screen, next).setup().get(), "picked");
	}

	/** Waits for the screen's images, saves it as a PNG and prints its path and texts. */
	private static void show(Activity activity, String name) throws Exception {
		// android.R.id.content is the parent of the activity's layout, so the shot and the text
		// walk cover everything the activity set as content.
		View root = activity.findViewById(android.R.id.content);
		// Polls for at most 20 seconds: each round runs the main looper's pending tasks and pauses
		// 50 ms, and the loop ends early once every ImageView has a drawable; on timeout the shot
		// is taken anyway.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !loaded(root);) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// One more idle lets work posted by the last image load finish before drawing.
		shadowOf(Looper.getMainLooper()).idle();
		// The root must have been laid out with a non-zero size, as createBitmap rejects a zero
		// width or height.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The target directory must already exist, as it does under a Maven build; the absolute
		// path is what gets printed.
		File file = new File("target", "screen-" + name + ".png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(file);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen " + activity.getClass().getSimpleName() + " saved as " + file);
		printTexts(root);
	}

	/**
	 * True when every ImageView in the subtree has a drawable; other leaves, and groups with no
	 * children, count as loaded, and the walk stops at the first empty ImageView.
	 */
	private static boolean loaded(View view) {
		if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
		if (!(view instanceof ViewGroup)) return true;
		ViewGroup group = (ViewGroup) view;
		for (int i = 0; i < group.getChildCount(); i++) {
			if (!loaded(group.getChildAt(i))) return false;
		}
		return true;
	}

	private static void printTexts(View view) {
		// isShown requires the view and all its ancestors to be visible; buttons are TextViews, so
		// their labels print too, in depth-first layout order.
		if (view instanceof TextView && view.isShown()) System.out.println("  text: " + ((TextView) view).getText());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
		}
	}
}
