/*
 * Runs one of three static HomeActivity actions on the stored activity, chosen by kind, when the
 * runnable is executed or posted.
 */
package com.nb.iconchanger7;

public final class HomeActivityRunnable implements Runnable {
    public final int kind;
    public final HomeActivity activity;

    public HomeActivityRunnable(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 finishes a refresh and kind 1 stops refreshing. Any other value, negatives
        // included, shows the coins toast.
        switch (kind) {
            case 0:
                HomeActivity.finishRefresh(activity);
                return;
            case 1:
                HomeActivity.stopRefreshing(activity);
                return;
            default:
                HomeActivity.showCoinsToast(activity);
                return;
        }
    }
}
