// Stand-in for the Google Mobile Ads SDK: told when MobileAds.initialize has ended.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
