/*
 * Sends clicks to one of fourteen static IconListActivity handlers. Each handler gets the stored
 * activity and the clicked view. One class covers every click case by storing a small integer
 * kind, so a single listener type serves all views.
 */
package com.nb.iconchanger7;

import android.view.View;

public final class IconListClickListener implements View.OnClickListener {
    /**
     * Picks the handler: 0 through 12 select specific handlers, and any other number falls through
     * to the circle-shape handler.
     */
    public final int kind;
    public final IconListActivity activity;

    public IconListClickListener(IconListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so exactly one handler runs per click. Adding a
        // handler means adding a case before default, or it becomes unreachable.
        switch (kind) {
            case 0:
                IconListActivity.onBackButtonClick(activity, view);
                return;
            case 1:
                IconListActivity.openEndPanel(activity, view);
                return;
            case 2:
                IconListActivity.hideFloatingWatchPanel(activity, view);
                return;
            case 3:
                IconListActivity.onCreditButtonClick(activity, view);
                return;
            case 4:
                IconListActivity.resetShapeFrame(activity, view);
                return;
            case 5:
                IconListActivity.randomizeFrameColor(activity, view);
                return;
            case 6:
                IconListActivity.shuffleFrameColor(activity, view);
                return;
            case 7:
                IconListActivity.closeRatePanel(activity, view);
                return;
            case 8:
                IconListActivity.focusAppNameEdit(activity, view);
                return;
            case 9:
                IconListActivity.hideKeyboardOnTap(activity, view);
                return;
            case 10:
                IconListActivity.showWatchAdsToast(activity, view);
                return;
            case 11:
                IconListActivity.selectRoundRect(activity, view);
                return;
            case 12:
                IconListActivity.selectLargeRoundRect(activity, view);
                return;
            // Kind 13 is the value meant for this branch, but any value outside 0 to 12, such as
            // -1 or 99, also lands here and selects the circle shape.
            default:
                IconListActivity.selectCircleShape(activity, view);
                return;
        }
    }
}
