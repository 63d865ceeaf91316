/*
 * Hosts one mirror preview for the style named in the launching intent and turns the chosen seam
 * position into a saved image. onCreate builds the matching MirrorView and wires the seek bar,
 * whose listener moves the view and records progress. SaveMirrorTask later reads mirrorType,
 * mirrorView and progress from this screen. The two static combine helpers join an image and its
 * flip at a cut point, and finishing with RESULT_OK hands the result back to the picker.
 */
package com.telrenor.editor.imagemirror;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.telrenor.settings.Flags;

public class MirrorScreen extends Activity implements MirrorCallbacks {

    Handler handler = new Handler();
    MirrorType mirrorType;
    MirrorView mirrorView;
    private SeekBar seekBar;
    /**
     * The last seek position in preview pixels; SaveMirrorTask scales it up to the original image
     * size.
     */
    int progress;

    // Places the first bitmap up to its width minus offset, then the second bitmap from offset on, side by side
    static Bitmap combineHorizontal(Bitmap first, Bitmap second, int offset) {
        // Example: a 500-wide first bitmap with offset 100 gives partWidth 400 and an 800-wide
        // result. First's columns 0 to 399 go on the left and second's columns 100 to 499 on the
        // right. An offset at or above first's width gives createBitmap a width of zero or less,
        // which it rejects.
        int partWidth = first.getWidth() - offset;
        int fullWidth = partWidth * 2;
        int height = first.getHeight();
        Bitmap result = Bitmap.createBitmap(fullWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Rect rect = new Rect(0, 0, partWidth, height);
        canvas.drawBitmap(first, rect, rect, null);
        canvas.drawBitmap(second, new Rect(offset, 0, first.getWidth(), height), new Rect(partWidth, 0, fullWidth, height), null);
        return result;
    }

    // Places the first bitmap up to its height minus offset, then the second bitmap from offset on, one above the other
    static Bitmap combineVertical(Bitmap first, Bitmap second, int offset) {
        // Example: a 400-tall first bitmap with offset 100 gives a 600-tall result, with first's
        // rows 0 to 299 above second's rows 100 to 399.
        int width = first.getWidth();
        int partHeight = first.getHeight() - offset;
        int fullHeight = (first.getHeight() - offset) * 2;
        Bitmap result = Bitmap.createBitmap(width, fullHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Rect rect = new Rect(0, 0, width, partHeight);
        canvas.drawBitmap(first, rect, rect, null);
        canvas.drawBitmap(second, new Rect(0, offset, width, first.getHeight()), new Rect(0, partHeight, width, fullHeight), null);
        return result;
    }

    @Override
    public final void onImageLoaded() {
        mirrorView.refresh(this);
        seekBar.setMax(mirrorView.getSeekBarValue());
    }

    @Override
    public final void onSaveRequested() {
        if (MirrorBitmaps.currentBitmap != null)
            new MirrorEffectTask(mirrorView, this, mirrorType).execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(Flags.enabled ? LayoutIds.mirror_screen : LayoutIds.mirror_screen_img);
        // The intent must carry a MirrorType name under the mirrorImageType key; valueOf throws
        // for any other string.
        mirrorType = MirrorType.valueOf(getIntent().getExtras().getString(getString(StringIds.mirrorImageType)));
        seekBar = (SeekBar) findViewById(IdIds.seekBar);
        seekBar.setOnSeekBarChangeListener(new MirrorSeekListener(this));
        mirrorView = MirrorType.createMirrorView(mirrorType, this);
        // Fills the parent frame on both axes.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ((FrameLayout) findViewById(IdIds.mirror_layout)).addView(mirrorView, layoutParams);
    }

    @Override
    protected void onDestroy() {
        mirrorView.release();
        super.onDestroy();
    }

    public void saveMirrorImage(View view) {
        new SaveMirrorTask(this).execute();
    }
}
