/*
 * Displays the about screen by setting LayoutResources.about_main as the activity's content, with
 * no further behavior.
 */
package com.telrenor.editor.picedit;

import android.app.Activity;
import android.os.Bundle;

public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.about_main);
	}
}
