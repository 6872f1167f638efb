package com.nb.iconchanger7;

import android.content.DialogInterface;

import app.savedstate.ActivityHolder;
import app.savedstate.ListItem;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final ListItem data;
    public final ActivityHolder activity;

    public DialogShowListener(ListItem data, ActivityHolder activity, int kind) {
        this.kind = kind;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast must match kind. Kind 0 needs a HomeActivity and every other kind a
        // SettingsActivity, or onShow throws ClassCastException when the dialog appears.
        switch (kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) activity;
                HomeActivity.setupAdWarningButtons(data, homeActivity, dialog);
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                SettingsActivity.onWarningShown(data, settingsActivity, dialog);
                return;
        }
    }
}
