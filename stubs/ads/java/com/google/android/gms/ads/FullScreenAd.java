// Stand-in for the Google Mobile Ads SDK: what its app-open, interstitial and rewarded ads share.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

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

    // Posts "shown", then the reward (if any, unless MobileAds.setRewardsSkipped(true)) and
    // "dismissed", each to the callback set by then. An ad shows once: a second show fails.
    protected void present(Runnable reward) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean skip = MobileAds.rewardsSkipped;
        if (shown) {
            main.post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown"));
                }
            });
            return;
        }
        shown = true;
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        // Dismissal is posted right after shown, with no user closing the ad and no impression or
        // click callbacks, unlike the real SDK.
        main.post(() -> {
            if (reward != null && !skip) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
