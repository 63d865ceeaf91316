/*
 * Dialog button handler that closes the dialog, finishes the editing activity, and offers a
 * chooser of apps to view the saved file as an image.
 */
package com.telrenor.editor.picedit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class OpenSavedImageListener implements DialogInterface.OnClickListener {
  final ImageEditActivity activity;
  private final String filePath;

  OpenSavedImageListener(ImageEditActivity activity, String filePath) {
    this.activity = activity;
    this.filePath = filePath;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // Finishing before starting the chooser means the editor is not returned to after the viewer
    // closes.
    activity.finish();
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(new File(filePath)),"image/*");
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    activity.startActivity(Intent.createChooser(intent,activity.getString(StringResources.open_saved_image)));
  }
}
