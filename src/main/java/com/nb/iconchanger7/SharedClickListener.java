/*
 * Click listener that needs no activity reference. The clicked view is passed to a static handler
 * of HomeActivity, IconListActivity or SearchActivity, chosen by kind.
 */
package com.nb.iconchanger7;

import android.view.View;

public final class SharedClickListener implements View.OnClickListener {
    public final int kind;

    public SharedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 pick the home and icon-list handlers; any other value runs the search
        // click.
        switch (kind) {
            case 0:
                HomeActivity.onNoOpClick(view);
                return;
            case 1:
                IconListActivity.ignoreClick(view);
                return;
            default:
                SearchActivity.onSearchClick(view);
                return;
        }
    }
}
