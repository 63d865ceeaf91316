/*
 * Rotates the edited bitmap a quarter turn on a worker thread behind a non-cancelable spinner,
 * then shows the new bitmap in the activity's image view from the UI thread.
 */
package com.telrenor.editor.picedit;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

final class RotateTask extends AsyncTask {
    final ImageEditActivity activity;
    ProgressDialog progressDialog;
    private final int rotationDegrees;

    RotateTask(ImageEditActivity activity) {
        this.activity = activity;
        // Matrix angles are clockwise on screen, so -90 turns the image counterclockwise.
        this.rotationDegrees = -90;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(StringResources.rotating));
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        Matrix matrix = new Matrix();
        matrix.postRotate(this.rotationDegrees);
        // editedBitmap must not be null here. An 800x600 image becomes 600x800, and each call
        // rotates the previous result.
        Bitmap current = BitmapUtils.editedBitmap;
        BitmapUtils.editedBitmap = Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), matrix, true);
        return null;
    }

    @Override
    protected final void onPostExecute(Object object) {
        activity.imageView.setImageBitmap(BitmapUtils.editedBitmap);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
