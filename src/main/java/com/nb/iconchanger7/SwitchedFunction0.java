/*
 * Wraps an activity and a follow-up Kotlin function so that a no-argument callback reaches one of
 * three AdHelper methods, each receiving both stored values. Kind 0 calls
 * reloadAfterAppOpenAdDismissed, kind 1 calls retryShowAppOpenAd, and every other kind calls
 * onRewardedAdUnavailable. The two-argument constructor fixes kind 0, while the three-argument one
 * accepts any kind.
 */
package com.nb.iconchanger7;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {
    public final Activity activity;
    public final Function0 function;
    public final int kind;

    /**
     * Equivalent to the three-argument constructor with kind 0.
     */
    public SwitchedFunction0(Activity activity, Function0 function) {
        this.kind = 0;
        this.function = function;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AdHelper.reloadAfterAppOpenAdDismissed(this.activity, this.function);
            case 1:
                return AdHelper.retryShowAppOpenAd(this.activity, this.function);
            default:
                return AdHelper.onRewardedAdUnavailable(this.activity, this.function);
        }
    }

    /**
     * Assigns the same three fields as the shorter constructor; the different assignment order has
     * no effect on behavior.
     */
    public SwitchedFunction0(Activity activity, Function0 function, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.function = function;
    }
}
