/*
 * Runs one of four static IconListActivity actions on the stored activity, chosen by a kind
 * integer fixed at construction.
 */
package com.nb.iconchanger7;

public final class IconListRunnable implements Runnable {
    /**
     * Fixed when the runnable is built, so reposting the same instance always repeats the same
     * action.
     */
    public final int kind;
    public final IconListActivity activity;

    public IconListRunnable(IconListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 call the activity's own handlers. Any other value, negatives included,
        // runs the ad check.
        switch (kind) {
            case 0:
                IconListActivity.hideSimpleRatePanel(activity);
                return;
            case 1:
                IconListActivity.wiggleCreditContainer(activity);
                return;
            case 2:
                IconListActivity.stopSwipeRefresh(activity);
                return;
            default:
                IconListActivity.runAdCheck(activity);
                return;
        }
    }
}
