/*
 * Offers the four mirror styles as a grid of previews and opens MirrorScreen for the chosen one.
 * onCreate loads the screen size and memory limit into MirrorBitmaps and scales the shared
 * currentBitmap before the grid adapter builds previews from it, so currentBitmap must already be
 * set. A RESULT_OK from MirrorScreen is passed on as this activity's result.
 */
package com.telrenor.editor.imagemirror;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.telrenor.settings.Flags;
import com.telrenor.splash.BaseSplashActivity;

public abstract class MirrorPickerActivity extends BaseSplashActivity {

    private int requestCode;

    @Override
    public final void setupContainer() {
        containerId = IdIds.parent;
    }

    /**
     * MirrorScreen reads the name back with MirrorType.valueOf under the same string key.
     */
    protected final void startMirrorScreen(MirrorType mirrorType) {
        Intent resultIntent = new Intent();
        resultIntent.setClass(this, MirrorScreen.class);
        resultIntent.putExtra(getString(StringIds.mirrorImageType), mirrorType.toString());
        startActivityForResult(resultIntent, requestCode);
    }

    @Override
    protected final void inflateLayout() {
        setContentView(Flags.enabled ? LayoutIds.activity_mirror : LayoutIds.activity_mirror);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved mirror is passed up and this picker closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls come ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        MirrorBitmaps.loadScreenWidth(this);
        MirrorBitmaps.loadScreenHeight(this);
        MirrorBitmaps.loadMemoryLimit(this);
        // This must follow both screen loads, because scaleToScreen compares the image against
        // both sizes.
        MirrorBitmaps.scaleToScreen();
        requestCode = Integer.parseInt(getString(StringIds.activity_mirror_screen_request));
        GridView gridview = (GridView) findViewById(IdIds.gridview);
        gridview.setAdapter(new MirrorTypeAdapter(this));
    }
}
