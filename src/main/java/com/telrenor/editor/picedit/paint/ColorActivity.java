/*
 * Lets the user paint on the shared edited bitmap with a touch view. The colour comes from
 * ColorPickerDialog, which reports back through onColorSelected. Across recreation, the colour
 * survives in the saved state, the painted bitmap through the non-configuration instance, and a
 * dialog that is still open through its fragment tag. Save writes the painted bitmap back to
 * BitmapUtils.editedBitmap.
 */
package com.telrenor.editor.picedit.paint;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.telrenor.colorpicker.ColorPickerDialog;
import com.telrenor.colorpicker.OnColorSelectedListener;
import com.telrenor.editor.picedit.BitmapUtils;
import com.telrenor.editor.picedit.IdResources;
import com.telrenor.editor.picedit.LayoutResources;
import com.telrenor.painterimage.ImageViewColorTouch;
import com.telrenor.settings.Flags;

/**
 * Paints on BitmapUtils.editedBitmap in a colour picked with ColorPickerDialog; save hands the
 * painted bitmap back through BitmapUtils.editedBitmap with RESULT_OK.
 */
public class ColorActivity extends Activity implements View.OnClickListener, OnColorSelectedListener {
	/**
	 * Used both to show the dialog and to find it again after recreation, so the two uses must
	 * stay the same.
	 */
	private static final String DIALOG_TAG = "colorpicker";
	private static final String KEY_PAINT_COLOR = "paintColor";
	private ImageViewColorTouch drawingView;
	/**
	 * Red matches the view's own default paint, so both start on the same colour.
	 */
	private int paintColor = Color.RED;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Flags.enabled ? LayoutResources.activity_color : LayoutResources.activity_color_img);
		if (savedInstanceState != null) {
			paintColor = savedInstanceState.getInt(KEY_PAINT_COLOR, paintColor);
		}
		drawingView = (ImageViewColorTouch) findViewById(IdResources.drawing);
		drawingView.setZoomEnabled(false);
		// The colour is set before the bitmap so the first stroke already uses it.
		drawingView.setColor(paintColor);
		// after a recreation the strokes painted so far come back
		Bitmap painted = (Bitmap) getLastNonConfigurationInstance();
		// On a first start there is no retained bitmap, and the shared edited bitmap is shown
		// instead.
		drawingView.setImageBitmap(painted != null ? painted : BitmapUtils.editedBitmap);
		findViewById(IdResources.btnChooseColor).setOnClickListener(this);
		findViewById(IdResources.btnSave).setOnClickListener(this);
		// a dialog brought back by the fragment manager needs its listener again
		ColorPickerDialog dialog = (ColorPickerDialog) getFragmentManager().findFragmentByTag(DIALOG_TAG);
		if (dialog != null) {
			dialog.setOnColorSelectedListener(this);
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Holds the strokes across a configuration change, which the Bundle could not carry as
		// cheaply.
		return drawingView.getBitmap();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_PAINT_COLOR, paintColor);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdResources.btnChooseColor) {
			// The dialog opens on the current colour, which it also shows as the old colour.
			ColorPickerDialog dialog = ColorPickerDialog.newInstance(paintColor, this);
			dialog.setOnColorSelectedListener(this);
			dialog.show(getFragmentManager(), DIALOG_TAG);
		} else if (v.getId() == IdResources.btnSave) {
			// getBitmap returns the painted copy, or the original bitmap itself when nothing was
			// painted.
			BitmapUtils.editedBitmap = drawingView.getBitmap();
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onColorSelected(int color) {
		// The field is kept so the colour can be saved and reused for the next dialog.
		paintColor = color;
		drawingView.setColor(color);
	}
}
