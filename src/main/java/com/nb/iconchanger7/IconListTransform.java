/*
 * Adapts single-argument Kotlin callbacks to IconListActivity handlers. It casts the untyped
 * argument to the type each kind expects and returns the handler's result.
 */
package com.nb.iconchanger7;

import com.nb.iconchanger7.adapter.FolderInfo;

import kotlin.jvm.functions.Function1;

public final class IconListTransform implements Function1 {
    public final int kind;
    public final IconListActivity activity;

    public IconListTransform(IconListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return IconListActivity.onFolderSelected(activity, (FolderInfo) value);
            case 1: {
                // Unboxing the Integer throws NullPointerException for a null value and
                // ClassCastException for a non-Integer one.
                int intValue = ((Integer) value);
                return IconListActivity.onRemoteIconTapped(activity, intValue);
            }
            case 2:
                // The value must be a String or null; any other type throws ClassCastException.
                return IconListActivity.onPackageUrlReceived(activity, (String) value);
            default: {
                int intValue = ((Integer) value);
                return IconListActivity.onRemoteIconSelected(activity, intValue);
            }
        }
    }
}
