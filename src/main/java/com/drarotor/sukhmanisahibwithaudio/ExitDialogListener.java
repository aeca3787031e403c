/*
 * Handles the Yes button of MainActivity's back-press dialog by finishing the activity. The which
 * argument is not read.
 */
package com.drarotor.sukhmanisahibwithaudio;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
