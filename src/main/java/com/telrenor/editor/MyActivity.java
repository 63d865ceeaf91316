/*
 * Sets Flags.enabled to true before the inherited onCreate runs, so anything that onCreate reads
 * from the flag already sees it on.
 */
package com.telrenor.editor;

import android.os.Bundle;

import com.telrenor.editor.picedit.PicEditActivity;
import com.telrenor.settings.Flags;

public class MyActivity extends PicEditActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Flags.enabled = true;

        super.onCreate(savedInstanceState);
    }
}
