/*
 * Dialog button handler that ignores which button was pressed, dismisses the dialog, then calls
 * goBack on its activity.
 */
package com.telrenor.editor.picedit;

import android.content.DialogInterface;

final class DismissRestartListener implements DialogInterface.OnClickListener {
  final ImageEditActivity activity;

  DismissRestartListener(ImageEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.goBack();
  }
}
