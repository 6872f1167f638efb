/*
 * Keeps one process-wide holder for Google Mobile Ads interstitial, rewarded, app-open and banner
 * ads, each loaded into a field and later shown from an Activity. Each show method checks its
 * cached ad and installs a FullScreenContentCallback. That callback clears the field and requests
 * a fresh ad when the ad closes, so loads and shows alternate. All state sits in plain mutable
 * fields shared by the methods, and the load and show callbacks write to them. App-open ads carry
 * a load timestamp and expire after four hours, and overlapping app-open load requests are merged
 * into one request.
 */
package com.nb.iconchanger7

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.util.concurrent.TimeUnit

/**
 * Built only through getInstance, and it keeps only the application context, so no Activity passed
 * in is retained by the singleton.
 */
class AdManager private constructor(context: Context) {
    companion object {
        @Volatile
        private var instance: AdManager? = null

        private const val INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        private const val REWARDED_AD_ID = "YOUR_REWARDED_AD_UNIT_ID"
        private const val APP_OPEN_AD_ID = "YOUR_APP_OPEN_AD_UNIT_ID"
        private const val APP_OPEN_AD_EXPIRY_HOURS = 4L
        /**
         * One main-thread handler for the whole class; removeCallbacksAndMessages(null) on it
         * drops every pending runnable, including timeouts from earlier interstitial shows.
         */
        private val handler = Handler(Looper.getMainLooper())

        fun getInstance(context: Context): AdManager {
            // Double-checked locking: the @Volatile read skips the lock once created, and the
            // second check inside the lock stops two racing threads from each building an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: AdManager(context.applicationContext).also { instance = it }
            }
        }
    }

    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    private var isSdkInitialized = false
    private var isLoadingAd = false
    private var appOpenAd: AppOpenAd? = null
    /**
     * Wall-clock milliseconds of the last successful app-open load; it only matters while
     * appOpenAd is non-null.
     */
    private var loadTime: Long = 0
    private var isShowingAd = false
    private var onInterstitialDismissed: (() -> Unit)? = null
    private var onAppOpenDismissed: (() -> Unit)? = null
    private var onRewardCallback: ((Int) -> Unit)? = null
    private var isInterstitialLoading = false
    // Callbacks of every caller waiting for the app-open load in flight
    private val appOpenLoadCallbacks = mutableListOf<Pair<(() -> Unit)?, ((String) -> Unit)?>>()
    private val appContext = context.applicationContext

    fun initialize() {
        MobileAds.initialize(appContext)
    }

    fun loadInterstitialAd() {
        // At most one interstitial request is in flight; both load outcomes clear this flag, so a
        // failure lets the next call retry.
        if (isInterstitialLoading) {
            return
        }
        isInterstitialLoading = true
        InterstitialAd.load(appContext, INTERSTITIAL_AD_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                isInterstitialLoading = false
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                isInterstitialLoading = false
            }
        })
    }

    fun showInterstitialAd(
        activity: Activity,
        onDismissed: (() -> Unit)? = null,
        onShowFailed: ((String) -> Unit)? = null
    ): Boolean {
        // With nothing cached the caller gets an immediate failure, and a load is started so a
        // later call can succeed.
        if (interstitialAd == null) {
            onShowFailed?.invoke("Ad not loaded")
            if (!isInterstitialLoading) {
                loadInterstitialAd()
            }
            return false
        }

        // 检查 Activity 状态
        if (activity.isFinishing || activity.isDestroyed) {
            onShowFailed?.invoke("Activity is finishing or destroyed")
            return false
        }

        // Captured by the callback and the timeout below: the SDK's shown notification sets it,
        // and the timer reads it.
        var isAdShown = false

        onInterstitialDismissed = onDismissed
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Cancels the pending five-second timeout, as the ad has reached a final state.
                handler.removeCallbacksAndMessages(null)
                cleanupAd()
                onInterstitialDismissed?.invoke()
                loadInterstitialAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                handler.removeCallbacksAndMessages(null)
                cleanupAd()
                onShowFailed?.invoke("Ad failed to show: ${adError.message} (Code: ${adError.code})")
                loadInterstitialAd()
            }

            override fun onAdShowedFullScreenContent() {
                isAdShown = true
                handler.removeCallbacksAndMessages(null)
            }
        })

        // Watchdog: if 5000 ms after this call the SDK has not reported the ad as shown and the ad
        // is still held, it is dropped, the failure reported and a new load started. An ad that
        // appears at 4 s cancels this timer first.
        handler.postDelayed({
            if (!isAdShown && interstitialAd != null) {
                cleanupAd()
                onShowFailed?.invoke("Ad show timed out, possibly blank or incomplete")
                loadInterstitialAd()
            }
        }, 5000)

        // A true result means only that show was started; display success or failure arrives later
        // through the callback above.
        try {
            interstitialAd?.show(activity)
            return true
        } catch (e: Exception) {
            handler.removeCallbacksAndMessages(null)
            cleanupAd()
            onShowFailed?.invoke("Exception while showing ad: ${e.message}")
            if (!isInterstitialLoading) {
                loadInterstitialAd()
            }
            return false
        }
    }

    /**
     * Unlike the interstitial loader, this has no in-flight guard, so two calls issue two requests
     * and the later result overwrites the field.
     */
    fun loadRewardedAd(
        adUnitId: String = REWARDED_AD_ID,
        onLoaded: (() -> Unit)? = null,
        onFailed: ((String) -> Unit)? = null
    ) {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            appContext,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    onLoaded?.invoke()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedAd = null
                }
            })
    }

    fun showRewardedAd(
        activity: Activity,
        onReward: (Int) -> Unit,
        onNotReady: (() -> Unit)? = null,
        onShowFailed: ((String) -> Unit)? = null
    ): Boolean {
        // A missing rewarded ad only reports not-ready; no load is started here.
        if (rewardedAd == null) {
            onNotReady?.invoke()
            return false
        }
        onRewardCallback = onReward
        // Each rewarded ad is single-use: it is dropped once shown, and the next one is requested
        // when it closes, rewarded or not.
        val ad = rewardedAd
        rewardedAd = null
        ad?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = loadRewardedAd()
        })
        ad?.show(activity, OnUserEarnedRewardListener { rewardItem ->
            onRewardCallback?.invoke(rewardItem.amount)
        })
        return true
    }

    fun isInterstitialAdReady(): Boolean {
        return interstitialAd != null
    }

    fun isRewardedAdReady(): Boolean {
        return rewardedAd != null
    }

    fun isAppOpenAdAvailable(): Boolean {
        // True only when an ad is held and it was loaded under APP_OPEN_AD_EXPIRY_HOURS ago.
        return appOpenAd != null && wasLoadTimeLessThanExpiryTimeAgo()
    }

    // 加载 App Open 广告
    fun loadAppOpenAd(
        adUnitId: String = APP_OPEN_AD_ID,
        loadedCallback: (() -> Unit)? = null,
        failedCallback: ((String) -> Unit)? = null,
        forceReload: Boolean = false
    ) {
        // The AdHelper flag is cleared at the start of every call and set true only after a
        // successful network load.
        AdHelper.setAppOpenAdLoadedOK(false)
        // A fresh cached ad answers at once unless forceReload asks for a new one.
        if ((isAppOpenAdAvailable() && !forceReload)) {
            loadedCallback?.invoke()
            return
        }
        // Only one app-open request at a time; a caller arriving during a load gets that load's
        // outcome.
        appOpenLoadCallbacks += loadedCallback to failedCallback
        // Callers arriving while a request is in flight only enqueue; the single result is
        // delivered to all of them.
        if (isLoadingAd) return

        isLoadingAd = true
        val request = AdRequest.Builder().build()

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = System.currentTimeMillis()
                isLoadingAd = false
                // The list is copied and cleared before any callback runs, so a callback that
                // calls loadAppOpenAd again enqueues into the new list, not the one being
                // iterated.
                takeAppOpenLoadCallbacks().forEach { it.first?.invoke() }
                AdHelper.setAppOpenAdLoadedOK(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
                takeAppOpenLoadCallbacks().forEach { it.second?.invoke("Launch error: ${loadAdError.message}") }
            }
        }
        AppOpenAd.load(appContext, adUnitId, request, loadCallback)
    }

    // 加载横幅广告
    fun loadBannerAd(adView: AdView) {
        adView.loadAd(AdRequest.Builder().build())
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
            }
        })
    }

    fun showAppOpenAd(
        activity: Activity,
        onDismissed: (() -> Unit)? = null,
        onShowFailed: ((String) -> Unit)? = null
    ): Boolean {
        if (isShowingAd) return false
        if (!isAppOpenAdAvailable()) {
            loadAppOpenAd()
            return false
        }
        if (isShowingAd || !isAppOpenAdAvailable()) {
            loadAppOpenAd()
            return false
        }
        // onDismissed goes through a field that a later show replaces, while onShowFailed is
        // captured from this call.
        onAppOpenDismissed = onDismissed
        appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // An app-open ad is single-use: it is dropped after closing or failing, and a
                // replacement load starts right away.
                appOpenAd = null
                isShowingAd = false
                onAppOpenDismissed?.invoke()
                loadAppOpenAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                onShowFailed?.invoke("Ads error: ${adError.message}")
                loadAppOpenAd()
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }
        })
        appOpenAd?.show(activity)
        return true
    }

    fun reloadInterstitialAd() {
    }

    fun reloadRewardedAd() {
        loadRewardedAd()
    }

    // 重新加载 App Open 广告
    fun reloadAppOpenAd() {
        loadAppOpenAd()
    }

    // 清理广告资源
    fun destroy() {
        rewardedAd = null
        interstitialAd = null
        appOpenAd = null
        onRewardCallback = null
        onInterstitialDismissed = null
        onAppOpenDismissed = null
    }

    private fun takeAppOpenLoadCallbacks() = appOpenLoadCallbacks.toList().also { appOpenLoadCallbacks.clear() }

    // 释放插屏广告和回调
    private fun cleanupAd() {
        // Detaching the callback first means the dropped ad can no longer call back into this
        // manager.
        interstitialAd?.setFullScreenContentCallback(null)
        interstitialAd = null
        onInterstitialDismissed = null
    }

    // 超过 4 小时则需重新获取广告
    private fun wasLoadTimeLessThanExpiryTimeAgo(): Boolean {
        // Example: the four-hour limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago is still
        // usable and one loaded 4 h ago is not; a clock set backwards gives a negative difference,
        // which counts as fresh.
        val dateDifference = System.currentTimeMillis() - loadTime
        return dateDifference < TimeUnit.HOURS.toMillis(APP_OPEN_AD_EXPIRY_HOURS)
    }
}
