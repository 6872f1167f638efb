/*
 * Supplies a no-argument Kotlin function that flips the activity's preview and returns whatever
 * the chosen handler returns.
 */
package com.nb.iconchanger7;

import kotlin.jvm.functions.Function0;

public final class IconListSupplier implements Function0 {
    public final int kind;
    public final IconListActivity activity;

    public IconListSupplier(IconListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 flips left. Every other value, including negatives, flips right.
        switch (kind) {
            case 0:
                return IconListActivity.flipPreviewLeft(activity);
            default:
                return IconListActivity.flipPreviewRight(activity);
        }
    }
}
