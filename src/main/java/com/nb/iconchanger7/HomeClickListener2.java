package com.nb.iconchanger7;

import android.view.View;

import app.savedstate.ListItem;

public final class HomeClickListener2 implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;
    public final ListItem item;

    public HomeClickListener2(HomeActivity activity, ListItem item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 enables ads. Every other value, not just 1, takes the disable path, so a new
        // kind needs its own case.
        switch (kind) {
            case 0:
                HomeActivity.enableAdsFromDialog(activity, item, view);
                return;
            default:
                HomeActivity.disableAdsFromDialog(activity, item, view);
                return;
        }
    }
}
