// Stand-in for the Google Mobile Ads SDK: the obfuscated initializer.
package adsinit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import v1.a_2;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(a_2 status);
    }

    private MobileAdsInitializer() {
    }

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    // Answers on the main looper, as the SDK's initialization ends there.
    public void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new a_2()));
    }
}
