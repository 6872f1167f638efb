/*
 * Routes clicks from many HomeActivity views through one listener class. Each instance remembers
 * its activity and a kind fixed at construction. onClick maps that kind to one static HomeActivity
 * method and passes it the activity and the clicked view. Kinds 0 to 11 each have their own
 * method, and any other value goes to openSearch.
 */
package com.nb.iconchanger7;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    /**
     * Kind is not range-checked here. A value outside 0 to 11 is accepted and later falls through
     * to openSearch.
     */
    public HomeClickListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read once into a local so that every branch passes the same activity reference.
        HomeActivity homeActivity = this.activity;
        switch (kind) {
            case 0:
                HomeActivity.hideFloatingWatchPanel(homeActivity, view);
                return;
            case 1:
                HomeActivity.openIconList(homeActivity, view);
                return;
            case 2:
                HomeActivity.refreshAppList(homeActivity, view);
                return;
            case 3:
                HomeActivity.showWatchAdsToast(homeActivity, view);
                return;
            case 4:
                HomeActivity.acceptPrivacyPolicy(homeActivity, view);
                return;
            case 5:
                HomeActivity.declinePrivacyPolicy(homeActivity, view);
                return;
            case 6:
                HomeActivity.openPrivacyPolicyPage(homeActivity, view);
                return;
            case 7:
                HomeActivity.openSettings(homeActivity, view);
                return;
            case 8:
                HomeActivity.openSettingsFromMenu(homeActivity, view);
                return;
            case 9:
                HomeActivity.shareApp(homeActivity, view);
                return;
            case 10:
                HomeActivity.openIconListPreviewOff(homeActivity, view);
                return;
            case 11:
                HomeActivity.togglePopIcons(homeActivity, view);
                return;
            // Covers kind 12 and every value not matched above, so each click reaches some
            // handler.
            default:
                HomeActivity.openSearch(homeActivity, view);
                return;
        }
    }
}
