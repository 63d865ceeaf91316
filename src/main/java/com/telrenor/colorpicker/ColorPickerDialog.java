/*
 * Shows a dialog where the user picks a color by touching a vertical hue strip and a
 * saturation/brightness square, with the current color held in the hsv array. onCreate takes the
 * starting color and theme from saved state or arguments and sets the dialog style. onCreateView
 * inflates a layout, seeds hsv and the two preview swatches, and wires the handlers. Touches
 * rewrite hsv, move the cursor or target and repaint the new swatch, and confirming passes the hsv
 * color to the listener.
 */
package com.telrenor.colorpicker;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.telrenor.settings.Flags;

public final class ColorPickerDialog extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Static, so all instances share these keys, which each onCreate reassigns from string
	 * resources; onSaveInstanceState relies on onCreate having set them.
	 */
	private static String keyColorOriginal, keyColor, keyTheme;
	private int				color;
	private int				originalColor;
	private int				theme;
	private OnColorSelectedListener	listener;
	/**
	 * Current color as hue in degrees [0, 360) and saturation and value in [0, 1]; this array, not
	 * the color field, is what gets confirmed and saved.
	 */
	private final float[]		hsv		= new float[3];

	private View			hueView, oldColorView, newColorView;
	private ColorPickerView	satBriView;
	private ImageView		cursorView, targetView;
	private Button			yesButton, noButton;
	private ViewGroup		container;
	View					rootView;

	/**
	 * Create new dialog and return it.
	 * 
	 * @param color
	 *            The color
	 * @param ctx
	 *            The Context
	 * @return The dialog.
	 */
	public static ColorPickerDialog newInstance(int color, Context ctx) {
		ColorPickerDialog dialog = new ColorPickerDialog();
		Bundle bundle = new Bundle();
		bundle.putInt(ctx.getString(ColorPickerStrings.color_key), color);
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both layouts must supply every id looked up below, since the results are cast and used
		// without null checks.
		rootView = inflater.inflate(Flags.enabled?ColorPickerLayouts.colorpicker_dialog:ColorPickerLayouts.colorpicker_dialog_img, container, false);

		// Color 0 skips the conversion, leaving hsv at its zero defaults: hue 0, saturation 0,
		// value 0.
		if (color != 0) {
			Color.colorToHSV(color, hsv);
		}

		hueView = rootView.findViewById(ColorPickerIds.colorpicker_viewHue);
		satBriView = (ColorPickerView) rootView.findViewById(ColorPickerIds.colorpicker_viewSatBri);
		cursorView = (ImageView) rootView.findViewById(ColorPickerIds.colorpicker_cursor);
		oldColorView = rootView.findViewById(ColorPickerIds.colorpicker_warnaLama);
		newColorView = rootView.findViewById(ColorPickerIds.colorpicker_warnaBaru);
		targetView = (ImageView) rootView.findViewById(ColorPickerIds.colorpicker_target);
		noButton = (Button) rootView.findViewById(ColorPickerIds.colorpicker_btn_no);
		yesButton = (Button) rootView.findViewById(ColorPickerIds.colorpicker_btn_yes);
		this.container = (ViewGroup) rootView.findViewById(ColorPickerIds.colorpicker_viewContainer);
		satBriView.setHue(hsv[0]);
		oldColorView.setBackgroundColor(originalColor);
		newColorView.setBackgroundColor(color);

		if (rootView != null){
			// place the cursors once the layout has been measured
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ColorPickerLayoutListener(this));
		}
		hueView.setOnTouchListener(this);
		satBriView.setOnTouchListener(this);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		keyColorOriginal = getString(ColorPickerStrings.key_color_original);
		keyColor = getString(ColorPickerStrings.key_color);
		keyTheme = getString(ColorPickerStrings.key_theme);
		// restore instance
		if (savedInstanceState != null && savedInstanceState.containsKey(keyColor) && savedInstanceState.containsKey(keyTheme)) {
			originalColor = savedInstanceState.getInt(keyColorOriginal);
			this.color = savedInstanceState.getInt(keyColor);
			theme = savedInstanceState.getInt(keyTheme);
		} else {
			Bundle bundle = getArguments();
			// Original and current color start equal, so both swatches match until the user
			// touches.
			originalColor = bundle.getInt("color");
			this.color = bundle.getInt("color");
			theme = bundle.getInt("theme");

		}

		// Above API level 10 any theme other than Theme_Holo_Dialog or Theme_Holo_Light_Dialog
		// becomes Theme_Holo_Dialog, e.g. the 0 that getInt returns for a missing key; at level 10
		// or below the theme always becomes Theme_Dialog.
		int theme = (Build.VERSION.SDK_INT > 10) ? android.R.style.Theme_Holo_Dialog : android.R.style.Theme_Dialog;
		if (Build.VERSION.SDK_INT > 10) {
			if (this.theme != theme && this.theme != android.R.style.Theme_Holo_Light_Dialog) {
				this.theme = theme;
			}
		} else {
			if (this.theme != theme) {
				this.theme = theme;
			}
		}

		theme = this.theme;
		setStyle(STYLE_NO_TITLE, theme);
	}

	/**
	 * Set a OnColorSelectedListener to get notified when the user confirms
	 * the selected color.
	 * 
	 * @param listener
	 *            The listener
	 */
	public void setOnColorSelectedListener(OnColorSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(keyColorOriginal, originalColor);
		// Saves the color built from hsv rather than the color field, so touch edits survive
		// recreation and seed color in the next onCreate.
		outState.putInt(keyColor, Color.HSVToColor(hsv));
		outState.putInt(keyTheme, theme);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ColorPickerIds.colorpicker_btn_no) {
			// cancelled: the listener is not notified
		} else if (id == ColorPickerIds.colorpicker_btn_yes) {
			if (listener != null)
				listener.onColorSelected(Color.HSVToColor(hsv));
		}
		// Every click, confirmed or not, ends with dismiss().
		dismiss();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// layout hue (warna utama)
		if (view.equals(hueView)) {
			// Down, move and up all update the hue; any other action falls through to return
			// false.
			if ((event.getAction() == MotionEvent.ACTION_MOVE) || (event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_UP)) {
				float y = event.getY();
				if (y < 0.f)
					y = 0.f;
				if (y > hueView.getMeasuredHeight())
					y = hueView.getMeasuredHeight() - 0.001f;
				// The top edge gives 360, wrapped to 0 below, and hue falls toward 0 at the
				// bottom; e.g. height 360 and y 90 give hue 270.
				float hue = 360.f - 360.f / hueView.getMeasuredHeight() * y;
				if (hue == 360.f)
					hue = 0.f;
				hsv[0] = hue;
				satBriView.setHue(hsv[0]);
				updateHueCursor(); // move cursor
				newColorView.setBackgroundColor(Color.HSVToColor(hsv));
				return true;
			}
		} else if (view.equals(satBriView)) { // layout saturasi brightness
			if ((event.getAction() == MotionEvent.ACTION_MOVE) || (event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_UP)) {
				float x = event.getX();
				float y = event.getY();

				if (x < 0.f)
					x = 0.f;
				if (x > satBriView.getMeasuredWidth())
					x = satBriView.getMeasuredWidth();
				if (y < 0.f)
					y = 0.f;
				if (y > satBriView.getMeasuredHeight())
					y = satBriView.getMeasuredHeight();

				// Saturation rises left to right and value falls top to bottom, both held in [0,
				// 1] by the clamps; a 200 by 200 square touched at x 50, y 50 gives saturation
				// 0.25, value 0.75.
				float sat = 1.f / satBriView.getMeasuredWidth() * x;
				float val = 1.f - 1.f / satBriView.getMeasuredHeight() * y;
				hsv[1] = sat;
				hsv[2] = val;
				updateSatBriTarget();
				newColorView.setBackgroundColor(Color.HSVToColor(hsv));

				return true;
			}
		}

		return false;
	}

	/**
	 * Inverse of the hue touch mapping, so it needs measured sizes: hue 270 in a 360-pixel strip
	 * gives y 90, and hue 0 gives the full height, reset to the top to match the 360-to-0 wrap.
	 */
	protected void updateHueCursor() {
		float y = hueView.getMeasuredHeight() - (hsv[0] * hueView.getMeasuredHeight() / 360.f);
		if (y == hueView.getMeasuredHeight())
			y = 0.f;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cursorView.getLayoutParams();
		// Subtracting the container padding makes the margins relative to its content area, and
		// subtracting half the cursor size centres the cursor on the point.
		layoutParams.leftMargin = (int) (hueView.getLeft() - Math.floor(cursorView.getMeasuredWidth() / 2) - container.getPaddingLeft());
		layoutParams.topMargin = (int) (hueView.getTop() + y - Math.floor(cursorView.getMeasuredHeight() / 2) - container.getPaddingTop());
		cursorView.setLayoutParams(layoutParams);
	}

	protected void updateSatBriTarget() {
		// Mirror of the square's touch mapping: saturation 0.25 and value 0.75 in a 200-pixel
		// square put the target centre at x 50, y 50.
		float x = hsv[1] * satBriView.getMeasuredWidth();
		float y = (1.f - hsv[2]) * satBriView.getMeasuredHeight();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
		layoutParams.leftMargin = (int) (satBriView.getLeft() + x - Math.floor(targetView.getMeasuredWidth() / 2) - container.getPaddingLeft());
		layoutParams.topMargin = (int) (satBriView.getTop() + y - Math.floor(targetView.getMeasuredHeight() / 2) - container.getPaddingTop());
		targetView.setLayoutParams(layoutParams);
	}

}
