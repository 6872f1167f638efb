// Stand-in for the Google Mobile Ads SDK: what its app-open, interstitial and rewarded ads share.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Posts the answer to a load: the new ad, or "No fill" after MobileAds.setLoadsFail(true).
    protected static void answerLoad(Runnable loaded, Consumer<LoadAdError> failed) {
        boolean fail = MobileAds.loadsFail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                failed.accept(new LoadAdError(3, "No fill"));
            } else {
                loaded.run();
            }
        });
    }

    // Posts "shown", then the reward (if any) and "dismissed", each to the callback set by then.
    protected void present(Runnable reward) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        main.post(() -> {
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
