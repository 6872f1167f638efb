/*
 * Runnable whose run only calls IconListActivity.noOpAction.
 */
package com.nb.iconchanger7;

public final class IconListTaskRunnable implements Runnable {
    @Override
    public final void run() {
        IconListActivity.noOpAction();
    }
}
