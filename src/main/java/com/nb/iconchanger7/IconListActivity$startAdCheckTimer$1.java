package com.nb.iconchanger7;

/**
 * The ad timer's check under its compiled name, as IconListRunnable calls it.
 */
final class IconListActivity$startAdCheckTimer$1 {
    static void runAdCheck(IconListActivity a) {
        IconListActivity.runAdCheck(a);
    }
}
