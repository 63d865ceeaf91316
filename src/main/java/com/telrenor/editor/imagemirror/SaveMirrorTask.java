/*
 * Rebuilds the chosen mirror at the original image size off the UI thread and ends MirrorScreen
 * with RESULT_OK. onPreExecute shows a spinner that cannot be cancelled. doInBackground swaps
 * originalBitmap back into currentBitmap, mirrors it, joins the two with the cut point scaled up
 * from the preview, and leaves the result in MirrorBitmaps.mirroredBitmap with the other shared
 * bitmaps freed.
 */
package com.telrenor.editor.imagemirror;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

final class SaveMirrorTask extends AsyncTask {

    final MirrorScreen screen;
    ProgressDialog progressDialog;
    Bitmap result = null;

    SaveMirrorTask(MirrorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        int currentWidth = MirrorBitmaps.currentBitmap.getWidth();
        int currentHeight = MirrorBitmaps.currentBitmap.getHeight();
        MirrorBitmaps.recycleCurrent();
        MirrorBitmaps.recycleMirrored();
        MirrorBitmaps.currentBitmap = MirrorBitmaps.originalBitmap;
        int originalWidth = MirrorBitmaps.currentBitmap.getWidth();
        int originalHeight = MirrorBitmaps.currentBitmap.getHeight();
        MirrorType mirrorType = screen.mirrorType;
        int mirrorViewWidth = screen.mirrorView.getWidth();
        // With doScale false no style resizes, so the mirror keeps the original size that the
        // scaled offsets below refer to.
        MirrorBitmaps.applyMirror(mirrorType, mirrorViewWidth, false);

        switch (screen.mirrorType)
        {
            case LEFT:
                // The offset scales by original width over preview width: an original 4000 wide, a
                // preview 1000 wide and progress 100 give 400.
                result = MirrorScreen.combineHorizontal(MirrorBitmaps.currentBitmap, MirrorBitmaps.mirroredBitmap, (originalWidth * screen.progress) / currentWidth);
                break;
            case RIGHT:
                result = MirrorScreen.combineHorizontal(MirrorBitmaps.mirroredBitmap, MirrorBitmaps.currentBitmap, (originalWidth * screen.progress) / currentWidth);
                break;
            case TOP:
                result = MirrorScreen.combineVertical(MirrorBitmaps.currentBitmap, MirrorBitmaps.mirroredBitmap, (originalHeight * screen.progress) / currentHeight);
                break;
            case BOTTOM:
                result = MirrorScreen.combineVertical(MirrorBitmaps.mirroredBitmap, MirrorBitmaps.currentBitmap, (originalHeight * screen.progress) / currentHeight);
                break;
        }
        // For TOP and BOTTOM, currentBitmap still is originalBitmap here, so recycleOriginal finds
        // it recycled and only clears the field; the result ends up as the only shared image left.
        MirrorBitmaps.recycleCurrent();
        MirrorBitmaps.recycleMirrored();
        MirrorBitmaps.recycleOriginal();
        MirrorBitmaps.mirroredBitmap = result;
        return null;
    }

    @Override
    protected final void onPostExecute(Object object)
    {
        // RESULT_OK then reaches MirrorPickerActivity, which passes it on and closes too.
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onPostExecute(object);
        Intent intent = new Intent();
        screen.setResult(Activity.RESULT_OK, intent);
        screen.finish();
    }

    @Override
    protected final void onPreExecute()
    {
        progressDialog = new ProgressDialog(screen);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(screen.getString(StringIds.saving));
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }
}
