/*
 * Runs MirrorBitmaps.applyMirror off the UI thread while a non-cancelable progress dialog covers
 * the screen. onPreExecute builds and shows the dialog before doInBackground reads the view's
 * width and passes it with the mirror type. onPostExecute dismisses that same dialog, relying on
 * onPreExecute having set it, then calls onImageLoaded if the context implements MirrorCallbacks.
 * The background result is always null.
 */
package com.telrenor.editor.imagemirror;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

public final class MirrorEffectTask extends AsyncTask {
    private Context context;
    private View view;
    private ProgressDialog progressDialog;
    private MirrorType mirrorType;

    public MirrorEffectTask(View view, Context context, MirrorType mirrorType) {
        this.context = context;
        this.mirrorType = mirrorType;
        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        int width = view.getWidth();
        MirrorBitmaps.applyMirror(mirrorType, width, true);
        
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        progressDialog.dismiss();
        
        if (context instanceof MirrorCallbacks) {
            final MirrorCallbacks mirrorCallbacks = (MirrorCallbacks) context;
            mirrorCallbacks.onImageLoaded();
        }

        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(StringIds.applying_effect));
        progressDialog.setCancelable(false);
        progressDialog.show();

        super.onPreExecute();
    }
}
