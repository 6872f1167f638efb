/*
 * Routes a dialog's show event to an activity handler chosen by kind. The handler also receives
 * the stored warning dialog and the dialog that was shown.
 */
package com.nb.iconchanger7;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog warning;
    public final AppCompatActivity activity;

    public DialogShowListener(AlertDialog warning, AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.warning = warning;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Kind 0 needs activity to be a HomeActivity, and every other kind casts it to
        // SettingsActivity. If the activity does not match, a ClassCastException is thrown when
        // the dialog appears.
        switch (kind) {
            case 0:
                HomeActivity.setupAdWarningButtons(warning, (HomeActivity) activity, dialog);
                return;
            default:
                SettingsActivity.onWarningShown(warning, (SettingsActivity) activity, dialog);
                return;
        }
    }
}
