/*
 * Captures an activity and a no-argument callback at construction. A String error that arrives
 * later through invoke is then passed, together with both, to AdHelper.onAppOpenAdShowError, and
 * that method's result is returned.
 */
package com.nb.iconchanger7;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdStringCallback implements Function1 {
    public final Function0 callback;

    public AdStringCallback(Activity activity, Function0 callback) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Declaring this field after the constructor has no effect; the constructor assigns it just as
     * it assigns callback.
     */
    public final Activity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        // A null argument passes the String cast unchanged, while an argument of any other type
        // throws ClassCastException.
        return AdHelper.onAppOpenAdShowError(this.callback, this.activity, (String) error);
    }
}
