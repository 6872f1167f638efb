/*
 * Implements a Kotlin one-argument function whose target and branch are fixed at construction.
 * Kind 0 treats target as a Function0 and passes the argument as a String error to
 * AdHelper.onInterstitialAdError. Kind 1 treats target as an Activity for
 * AdHelper.onRewardedAdError. Any other kind passes the argument as an AppInfo to
 * SearchActivity.onAppSelected.
 */
package com.nb.iconchanger7;

import android.app.Activity;

import com.nb.iconchanger7.model.AppInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Target is stored as Object, so the caller must supply the type that its kind's branch casts
     * to. A mismatch throws ClassCastException only when invoke runs.
     */
    public SwitchedFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return AdHelper.onInterstitialAdError((Function0) this.target, (String) argument);
            case 1:
                return AdHelper.onRewardedAdError((Activity) this.target, (String) argument);
            // Default branch for every kind except 0 and 1.
            default:
                return SearchActivity.onAppSelected((SearchActivity) this.target, (AppInfo) argument);
        }
    }
}
