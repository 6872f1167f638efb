// Stand-in for the Google Mobile Ads SDK (no network, no real ads): the SDK entry points.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    // Read by every load when it is requested.
    static volatile boolean loadsFail;
    // Read by every show when it is asked for.
    static volatile boolean rewardsSkipped;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        // Nothing to start: the stand-in answers loads by itself.
    }

    // Answers on the main looper, as the SDK's initialization ends there.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back with an empty status object, unlike the SDK, whose status also maps each
        // adapter to its initialization state.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** Sets the request configuration; the stand-in serves the same answers whatever it says. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Test switch: while true every load answers onAdFailedToLoad with code 3, "No fill". */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** Test switch: while true the user closes each rewarded ad before it grants its reward. */
    public static void setRewardsSkipped(boolean skipped) {
        rewardsSkipped = skipped;
    }
}
