// Stand-in for the Google Mobile Ads SDK: the banner view (an empty frame here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    // Answers on the main looper to the listener set by then, if any.
    public void loadAd(AdRequest request) {
        // The request is ignored and no ad size or unit is needed; the outcome is only this flag
        // as read at the call.
        boolean fail = MobileAds.loadsFail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (fail) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                adListener.onAdLoaded();
            }
        });
    }
}
