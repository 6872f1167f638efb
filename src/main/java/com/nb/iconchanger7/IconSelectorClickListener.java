/*
 * Sends clicks to IconSelectorActivity. Kind 0 runs the back handler and any other kind runs the
 * refresh handler, each with the stored activity and the clicked view.
 */
package com.nb.iconchanger7;

import android.view.View;

public final class IconSelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final IconSelectorActivity activity;

    public IconSelectorClickListener(IconSelectorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IconSelectorActivity.onBackClick(activity, view);
                return;
            default:
                IconSelectorActivity.onRefreshClick(activity, view);
                return;
        }
    }
}
