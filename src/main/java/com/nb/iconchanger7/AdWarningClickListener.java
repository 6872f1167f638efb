/*
 * Handles a click on a button of a warning dialog: it keeps the HomeActivity, the AlertDialog and
 * a kind given at construction, and on click passes them with the clicked view to HomeActivity's
 * static enable or disable method, chosen by kind.
 */
package com.nb.iconchanger7;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AdWarningClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;
    public final AlertDialog warning;

    public AdWarningClickListener(HomeActivity activity, AlertDialog warning, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.warning = warning;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 enables ads. Every other value, not just 1, takes the disable path, so a new
        // kind needs its own case.
        switch (kind) {
            case 0:
                HomeActivity.enableAdsFromDialog(activity, warning, view);
                return;
            default:
                HomeActivity.disableAdsFromDialog(activity, warning, view);
                return;
        }
    }
}
