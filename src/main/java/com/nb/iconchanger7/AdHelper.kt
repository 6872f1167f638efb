/*
 * Wraps the AdManager singleton in a process-wide object that starts the Mobile Ads SDK, preloads
 * app-open and interstitial ads, and shows app-open, interstitial and rewarded ads. Every caller
 * shares the three private flags. isSdkInitialized is set only from the SDK callback, while
 * loadAppOpenAd and its two load handlers keep isAppOpenAdLoading and isAppOpenAdLoadedOK in step.
 * Showing an unavailable app-open ad starts a load whose success retries the show, and each
 * dismissal or show failure of that ad starts another load.
 */
package com.nb.iconchanger7

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

object AdHelper {
    private var isAppOpenAdLoadedOK = false
    /**
     * Blocks a second app-open load while one is pending; both the loaded handler and the error
     * handler clear it.
     */
    private var isAppOpenAdLoading = false
    private var isSdkInitialized = false

    fun initialize(context: Context) {
        // The flag is set only inside the SDK completion callback, so calls made before it fires
        // all reach MobileAds.initialize.
        if (isSdkInitialized) return
        MobileAds.initialize(context) { status ->
            onSdkInitialized(context, status)
        }
    }

    fun isAppOpenAdLoaded(): Boolean = isAppOpenAdLoadedOK

    fun isAppOpenAdLoadedOK(): Boolean = isAppOpenAdLoadedOK

    fun isRewardedReady(context: Context): Boolean {
        return AdManager.getInstance(context).isRewardedAdReady()
    }

    fun isInterstitialReady(context: Context): Boolean {
        return AdManager.getInstance(context).isInterstitialAdReady()
    }

    fun loadAllAds(context: Context) {
        val adManager = AdManager.getInstance(context)
        adManager.loadAppOpenAd()
        adManager.loadInterstitialAd()
    }

    /**
     * True means the ad went to AdManager for showing. False means none was available, so a load
     * was queued whose success retries this method; if a load was already pending, no retry is
     * queued.
     */
    fun showAppOpenAd(activity: Activity, onDismissed: (() -> Unit)? = null): Boolean {
        val adManager = AdManager.getInstance(activity)
        return if (adManager.isAppOpenAdAvailable()) {
            adManager.showAppOpenAd(
                activity,
                onDismissed = {
                    onDismissed?.invoke()
                    loadAppOpenAd(activity)
                },
                onShowFailed = { error ->
                    onDismissed?.invoke()
                    loadAppOpenAd(activity)
                }
            )
            true
        } else {
            loadAppOpenAd(activity) {
                retryShowAppOpenAd(activity, onDismissed)
            }
            false
        }
    }

    fun showInterstitialAd(activity: Activity, onDismissed: (() -> Unit)? = null): Boolean {
        val adManager = AdManager.getInstance(activity)
        // The Boolean comes straight from AdManager; a show failure still calls onDismissed so the
        // caller's flow continues.
        return adManager.showInterstitialAd(
            activity,
            onDismissed = onDismissed,
            onShowFailed = { error -> onDismissed?.invoke() }
        )
    }

    fun showRewardedAd(
        activity: Activity,
        onReward: (Int) -> Unit,
        onNotReady: (() -> Unit)? = null
    ): Boolean {
        val adManager = AdManager.getInstance(activity)
        // When no rewarded ad is ready, a short toast precedes onNotReady; a show failure shows a
        // toast but never calls onNotReady.
        return adManager.showRewardedAd(
            activity,
            onReward = onReward,
            onNotReady = { onRewardedAdNotReady(activity, onNotReady) },
            onShowFailed = { error -> onRewardedAdError(activity, error) }
        )
    }

    /**
     * There are three outcomes: an ad already held marks the state loaded and calls onLoaded at
     * once; with no pending load, a new one starts; with a load pending, nothing happens and
     * onLoaded is never called.
     */
    fun loadAppOpenAd(context: Context, onLoaded: (() -> Unit)? = null) {
        val adManager = AdManager.getInstance(context)
        if (adManager.isAppOpenAdAvailable()) {
            isAppOpenAdLoadedOK = true
            onLoaded?.invoke()
        } else if (!isAppOpenAdLoading) {
            isAppOpenAdLoading = true
            adManager.loadAppOpenAd(
                loadedCallback = { onAppOpenAdLoaded(onLoaded) },
                failedCallback = { error -> onAppOpenAdLoadError(error) }
            )
        }
    }

    fun reloadAppOpenAd(context: Context) {
        AdManager.getInstance(context).reloadAppOpenAd()
    }

    fun reloadInterstitialAd(context: Context) {
        AdManager.getInstance(context).reloadInterstitialAd()
    }

    fun reloadRewardedAd(context: Context) {
        AdManager.getInstance(context).reloadRewardedAd()
    }

    /**
     * Overwrites the flag reported by both isAppOpenAdLoaded getters and leaves isAppOpenAdLoading
     * untouched.
     */
    fun setAppOpenAdLoadedOK(isAppOpenAdLoadedOK: Boolean) {
        this.isAppOpenAdLoadedOK = isAppOpenAdLoadedOK
    }

    private fun onAppOpenAdLoaded(onLoaded: (() -> Unit)?) {
        isAppOpenAdLoading = false
        isAppOpenAdLoadedOK = true
        onLoaded?.invoke()
    }

    /**
     * Clearing both flags lets the next loadAppOpenAd call start a fresh load.
     */
    @JvmStatic
    fun onAppOpenAdLoadError(error: String): Any {
        isAppOpenAdLoading = false
        isAppOpenAdLoadedOK = false
        return Unit
    }

    private fun onRewardedAdNotReady(activity: Activity, onNotReady: (() -> Unit)?) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show()
        onNotReady?.invoke()
    }

    @JvmStatic
    fun onRewardedAdError(activity: Activity, error: String): Any {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show()
        return Unit
    }

    /**
     * Preloads only app-open and interstitial ads; rewarded ads are not loaded here.
     */
    private fun onSdkInitialized(context: Context, initializationStatus: InitializationStatus) {
        isSdkInitialized = true
        loadAllAds(context)
    }

    /**
     * If the ad is still unavailable, showAppOpenAd starts another load-and-retry cycle.
     */
    @JvmStatic
    fun retryShowAppOpenAd(activity: Activity, onDismissed: (() -> Unit)?): Any {
        return showAppOpenAd(activity, onDismissed)
    }

    // Handlers of the compiled callbacks (AdHelperStringCallback, AdStringCallback,
    // SwitchedFunction0/1, ActivityCallbackDispatcher): each does what its lambda above does.
    @JvmStatic
    fun onInitialized(context: Context, status: InitializationStatus) = onSdkInitialized(context, status)

    /**
     * Runs the caller's callback first, then reloads without an onLoaded callback, as the dismiss
     * lambda in showAppOpenAd does.
     */
    @JvmStatic
    fun reloadAfterAppOpenAdDismissed(activity: Activity, onDismissed: (() -> Unit)?): Any {
        onDismissed?.invoke()
        return loadAppOpenAd(activity)
    }

    @JvmStatic
    fun onAppOpenAdShowError(onDismissed: (() -> Unit)?, activity: Activity, error: String): Any =
        reloadAfterAppOpenAdDismissed(activity, onDismissed)

    @JvmStatic
    fun onRewardedAdUnavailable(activity: Activity, onNotReady: (() -> Unit)?): Any =
        onRewardedAdNotReady(activity, onNotReady)

    /**
     * Returns null when no callback was given.
     */
    @JvmStatic
    fun onInterstitialAdError(onDismissed: (() -> Unit)?, error: String): Any? = onDismissed?.invoke()
}
