/*
 * Rotates the bitmap held by a CropImageView by a fixed number of degrees off the UI thread.
 * onPreExecute shows a spinner that cannot be cancelled. doInBackground then replaces
 * cropView.bitmap with a rotated copy and updates degreesRotated. Finally, onPostExecute hands the
 * new bitmap to the view and dismisses the spinner.
 */
package com.telrenor.cropper;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

final class RotateImageTask extends AsyncTask<Object, Void, Void> {
	private final int		rotation;
	ProgressDialog	progressDialog;
final CropImageView cropView;

	RotateImageTask(CropImageView cropView, int rotation) {
	this.cropView = cropView;
		this.rotation = rotation;
	}

	@Override
	protected Void doInBackground(Object... params) {
		Matrix matrix = new Matrix();
		matrix.postRotate(this.rotation);
		cropView.bitmap = Bitmap.createBitmap(cropView.bitmap, 0, 0, cropView.bitmap.getWidth(), cropView.bitmap.getHeight(), matrix, true);
		cropView.degreesRotated += rotation;
		// Keeps degreesRotated within (-360, 360) since Java's remainder keeps the sign: 270 plus
		// 180 gives 450, which becomes 90.
		cropView.degreesRotated %= 360;

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		cropView.setImageBitmap(cropView.bitmap);

		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(cropView.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(cropView.context.getString(CropStrings.rotating));
		progressDialog.setCancelable(false);
		progressDialog.show();

		super.onPreExecute();
	}
}
