/*
 * Edits the bitmap shared through BitmapUtils in place of passing it in the intent. The view shows
 * that bitmap, the rotate button turns it, and the crop button writes the cropped part back before
 * finishing. Leaving with back sets no result, so the caller sees RESULT_CANCELED and the shared
 * bitmap is unchanged.
 */
package com.telrenor.editor.picedit.cropper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telrenor.cropper.CropImageView;
import com.telrenor.editor.picedit.BitmapUtils;
import com.telrenor.editor.picedit.IdResources;
import com.telrenor.editor.picedit.LayoutResources;
import com.telrenor.settings.Flags;

/**
 * Crops BitmapUtils.editedBitmap. Rotate turns it a quarter turn; crop puts the part under the
 * crop window back in BitmapUtils.editedBitmap and returns RESULT_OK to ImageEditActivity.
 */
public class CropActivity extends Activity implements View.OnClickListener {
	CropImageView cropImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Flags picks between two layouts, and both must contain the three ids looked up below.
		setContentView(Flags.enabled ? LayoutResources.activity_crop : LayoutResources.activity_crop_img);

		cropImageView = (CropImageView) findViewById(IdResources.CropImageView);
		cropImageView.setImageBitmap(BitmapUtils.editedBitmap);
		findViewById(IdResources.Button_rotate).setOnClickListener(this);
		findViewById(IdResources.Button_crop).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == IdResources.Button_rotate) {
			cropImageView.rotateImage(90);
		} else if (view.getId() == IdResources.Button_crop) {
			// The caller must read BitmapUtils.editedBitmap on RESULT_OK, because the result
			// carries no data.
			BitmapUtils.editedBitmap = cropImageView.getCroppedImage();
			setResult(RESULT_OK);
			finish();
		}
	}
}
