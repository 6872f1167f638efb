/*
 * Lets one class serve two ad-initialization callbacks. The int kind, fixed at construction,
 * decides on each dispatch call whether the InitializationStatus goes to AdHelper.onInitialized
 * with the stored context or to SearchActivity.onInitialized.
 */
package com.nb.iconchanger7;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class ActivityCallbackDispatcher {
    public final Context context;
    public final int kind;

    public ActivityCallbackDispatcher(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Kind 0 routes to AdHelper. Every other value, including negatives, takes the default branch.
     * That branch casts context to SearchActivity and throws ClassCastException for any other
     * Context.
     */
    public final void dispatch(InitializationStatus status) {
        switch (kind) {
            case 0:
                AdHelper.onInitialized(this.context, status);
                return;
            default:
                SearchActivity.onInitialized((SearchActivity) this.context, status);
                return;
        }
    }
}
