/*
 * Saves the edited bitmap off the UI thread behind a non-cancelable spinner. onPreExecute shows
 * the dialog, doInBackground writes the bitmap through BitmapUtils and asks the media scanner to
 * index the file, and onPostExecute hides the dialog, shows an ad, then opens the result dialog
 * with the path.
 */
package com.telrenor.editor.picedit;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.telrenor.splash.AdManager;

final class SaveImageTask extends AsyncTask<Object, Object, String> {
  final ImageEditActivity activity;
  
  ProgressDialog progressDialog;
  
  SaveImageTask(ImageEditActivity activity) {
    this.activity = activity;
  }

  protected final String doInBackground(Object... params) {
    String[] path = {BitmapUtils.saveImage(BitmapUtils.editedBitmap, activity)};
    
    MediaScannerConnection.scanFile(activity, path, null, null);
    return path[0];
  }

  /**
   * Method called on the UI thread after the background computation finishes.
   *
   * @param pathToImage The path to the image that was saved.
   */
  protected final void onPostExecute(String pathToImage) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    super.onPostExecute(pathToImage);
    AdManager.showAd();
    // A null path skips the result dialog, but the ad above is still shown.
    if (pathToImage != null) {
      activity.showResultDialog(pathToImage);
    }
  }

  protected final void onPreExecute() {
    progressDialog = new ProgressDialog(activity);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage(activity.getString(StringResources.saving));
    progressDialog.setCancelable(false);
    progressDialog.show();
    super.onPreExecute();
  }
}
