/*
 * Applies the activity's chosen filter on a worker thread behind a non-cancelable spinner, then
 * shows the result from the UI thread. It replaces the shared bitmaps held in BitmapUtils.
 */
package com.telrenor.editor.picedit;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class ApplyEffectTask extends AsyncTask {
    final ImageEditActivity activity;
    ProgressDialog progressDialog;

    ApplyEffectTask(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(StringResources.applying_effect));
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        // Decodes only while no edited result exists. Filters always start from sampledBitmap, so
        // effects do not stack.
        if (BitmapUtils.editedBitmap == null) {
        	// Passing false selects budget-based sampling, which decodes at full size unless
        	// initMemoryLimits ran first.
        	BitmapUtils.loadSampledBitmap(activity.imageUrl, BitmapUtils.screenWidth, BitmapUtils.screenHeight, false);
        }
        BitmapUtils.editedBitmap = Effect.applyEffect(BitmapUtils.sampledBitmap, activity.filter);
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
