/*
 * Adapts AdHelper.onAppOpenAdLoadError to a Kotlin one-argument function: it casts the argument to
 * String and returns whatever that method returns.
 */
package com.nb.iconchanger7;

import kotlin.jvm.functions.Function1;

public final class AdHelperStringCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        return AdHelper.onAppOpenAdLoadError((String) error);
    }
}
