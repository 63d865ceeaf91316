/*
 * Shows BitmapUtils.editedBitmap in a zoomable ImageViewColorTouch and, on creation, runs
 * ApplyEffectTask for the effect named in the intent. Crop, color and mirror buttons open their
 * screens with startActivityForResult, and onActivityResult redisplays the shared edited bitmap on
 * RESULT_OK. Saving runs SaveImageTask; showResultDialog then lets the user open the saved file or
 * go back.
 */
package com.telrenor.editor.picedit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.telrenor.settings.Flags;
import com.telrenor.editor.imagemirror.MirrorBitmaps;
import com.telrenor.editor.picedit.cropper.CropActivity;
import com.telrenor.editor.picedit.mirrorimage.MirrorImageActivity;
import com.telrenor.editor.picedit.paint.ColorActivity;
import com.telrenor.painterimage.ImageViewColorTouch;
import com.telrenor.splash.AdManager;

public class ImageEditActivity extends Activity {
	protected ImageViewColorTouch imageView;
	String imageUrl;
	Effect filter;	
	Handler handler = new Handler();
	/**
	 * These request codes stay zero until onCreate parses them from string resources.
	 */
	private int cropRequestCode, colorRequestCode, mirrorRequestCode;
	
	public final void applyFilter() {
		RotateTask rotateTask = new RotateTask(this);
		rotateTask.execute();
	}
	
	/**
	 * The dialog is not cancelable, so it closes only through one of its two buttons.
	 */
	protected final void showResultDialog(String saved_file) {
        String message = getString(StringResources.result_dialog_message);
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(StringResources.open_saved_image, new OpenSavedImageListener(ImageEditActivity.this, saved_file))
                .setNegativeButton(StringResources.go_back, new DismissRestartListener(this))
                .create()
                .show();
    }
	
	/**
	 * Delegates to onBackPressed, so the normal back-key handling applies.
	 */
	protected final void goBack() {
		onBackPressed();
	}
	
    public void colorImage(View v) {
    	Intent colorintent = new Intent(ImageEditActivity.this, ColorActivity.class);
    	startActivityForResult(colorintent, colorRequestCode);
	}
    
    public void cropImage(View v) {
    	Intent cropintent = new Intent(ImageEditActivity.this, CropActivity.class);
    	startActivityForResult(cropintent, cropRequestCode);
	}
    
    public void mirrorImage(View v) {
    	AdManager.showAd();
    	
    	// The mirror screen receives its input through the static MirrorBitmaps.currentBitmap, so
    	// that field is set before the activity starts.
    	MirrorBitmaps.currentBitmap = BitmapUtils.editedBitmap;
    	Intent mirror = new Intent(ImageEditActivity.this, MirrorImageActivity.class);
    	startActivityForResult(mirror, mirrorRequestCode);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Other result codes leave the view unchanged. Crop and color results only redisplay
    	// BitmapUtils.editedBitmap, while the mirror branch first adopts
    	// MirrorBitmaps.mirroredBitmap as the new edited bitmap.
    	if (resultCode== RESULT_OK) {
    		if (requestCode == cropRequestCode) {
	        	imageView.setImageBitmap(BitmapUtils.editedBitmap);
    		} else if (requestCode == colorRequestCode) {
        		imageView.setImageBitmap(BitmapUtils.editedBitmap);
        	} else if (requestCode == mirrorRequestCode) {
        		BitmapUtils.editedBitmap = MirrorBitmaps.mirroredBitmap;
        		imageView.setImageBitmap(BitmapUtils.editedBitmap);
        	}
    	}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(Flags.enabled ? LayoutResources.activity_edit : LayoutResources.activity_edit_img);
		
		// The launching intent must carry extras holding both keys, and the filterType value is
		// passed to Effect.valueOf as it is.
		imageUrl = getIntent().getExtras().getString(getString(StringResources.url));
		filter = Effect.valueOf(getIntent().getExtras().getString(getString(StringResources.filterType)));
		
		imageView = (ImageViewColorTouch) findViewById(IdResources.selectedImage);
		imageView.setZoomEnabled(true);
		
		Button rotate = (Button) findViewById(IdResources.rotate);
        rotate.setOnClickListener(new EditClickListener(this));
        
        // Each code must parse as a decimal integer. If two were equal, onActivityResult would
        // always take the earlier branch, checking crop before color before mirror.
        cropRequestCode = Integer.parseInt(getString(StringResources.activity_crop_request));
        colorRequestCode = Integer.parseInt(getString(StringResources.activity_color_request));
        mirrorRequestCode = Integer.parseInt(getString(StringResources.activity_mirror_request));
        
        ApplyEffectTask task = new ApplyEffectTask(this);
        task.execute();
	}
	
	@Override
	protected void onDestroy() {
		// Releases the shared edited bitmap; FiltersActivity also recycles it before loading a new
		// image.
		BitmapUtils.recycleEditedBitmap();
		super.onDestroy();
	}

	public void saveImage(View v) {
		SaveImageTask task = new SaveImageTask(this);
		task.execute();
	}
}
