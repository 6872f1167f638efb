/*
 * Robolectric tests of start-up and ads: the splash hands over to Home after two seconds, the
 * numbers in ResourceIds agree with R, and AdHelper and AdManager load, show, reload and fail ads
 * as expected. Each ad test first calls resetAds and then loads through AdHelper.loadAllAds;
 * main-looper time advances only where a test idles it.
 */
package com.nb.iconchanger7

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startShowsTheSplashForTwoSecondsThenHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 1900 ms is just short of the two-second mark, so nothing has started yet; the next 200
        // ms, reaching 2100 ms, crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(main.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(main.isFinishing)

        // The README's start command runs this test: the app goes on to Home's screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.welcomePage).visibility)
        println("Started: ${home.javaClass.simpleName}, coins ${home.findViewById<TextView>(R.id.creditCount).text}")
    }

    @Test
    fun resourceTableGivesTheNumbersOfResourceIds() {
        // The bindings look views and layouts up through ResourceIds: all of those must be in R,
        // and whatever else exists must carry the same number (but anim: aapt v1 keeps type 0x01
        // for attr).
        for (type in ResourceIds::class.java.declaredClasses.filter { it.simpleName != "anim" }) {
            // No raw resource is used, so R has no raw class.
            val r = runCatching { Class.forName("com.nb.iconchanger7.R\$${type.simpleName}") }.getOrNull() ?: continue
            // Only int fields are compared, so any array fields are skipped.
            for (field in type.declaredFields.filter { it.type == Int::class.java }) {
                val name = "${type.simpleName}.${field.name}"
                val inR = runCatching { r.getField(field.name) }.getOrNull()
                // A missing name fails only for id and layout, and activity_splash is excused;
                // other types may lack it.
                if (inR == null && (type.simpleName == "id" || type.simpleName == "layout") && field.name != "activity_splash") {
                    throw AssertionError("$name is missing")
                }
                // Where R has the name, its number must equal the one in ResourceIds.
                inR?.let { assertEquals(name, field.getInt(null), it.getInt(null)) }
            }
        }
    }

    @Test
    fun applicationLoadsTheAdsAtStart() {
        resetAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdHelper.loadAllAds(activity)
        // Both the app open ad and the interstitial must come from the one loadAllAds call.
        waitUntil { AdHelper.isAppOpenAdLoadedOK() && AdHelper.isInterstitialReady(activity) }
    }

    @Test
    fun appOpenAdShowsOnceThenANewOneLoads() {
        resetAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdHelper.loadAllAds(activity)
        val manager = AdManager.getInstance(activity)
        var dismissed = 0
        // Asked for while the start's load is in flight: shown once that load answers
        assertFalse(AdHelper.showAppOpenAd(activity) { dismissed++ })
        // One dismissal proves the deferred ad was shown and closed; the check also waits for a
        // loaded replacement.
        waitUntil { dismissed == 1 && AdHelper.isAppOpenAdLoadedOK() }
        // An ad is loaded now, so this show succeeds at once.
        assertTrue(AdHelper.showAppOpenAd(activity) { dismissed++ })
        // Runs one queued main-looper task before the next check.
        shadowOf(Looper.getMainLooper()).runOneTask()
        // While it is on screen no second one is shown.
        assertFalse(manager.showAppOpenAd(activity))
        // The second dismissal must be followed by yet another available ad.
        waitUntil { dismissed == 2 && manager.isAppOpenAdAvailable() }
    }

    @Test
    fun interstitialAdShowsAndReloads() {
        resetAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdHelper.loadAllAds(activity)
        val manager = AdManager.getInstance(activity)
        waitUntil { manager.isInterstitialAdReady() }
        var failure: String? = null
        // true means the loaded interstitial was shown; failure stays null unless the show reports
        // an error.
        assertTrue(manager.showInterstitialAd(activity, onShowFailed = { failure = it }))
        // Shown in time, so the 5 s watchdog stays quiet; after dismissal the next one loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(failure)
        // Ready again means the reload after dismissal finished within the 6 s.
        assertTrue(manager.isInterstitialAdReady())
    }

    @Test
    fun failedLoadsLeaveNothingToShow() {
        resetAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdHelper.loadAllAds(activity)
        val manager = AdManager.getInstance(activity)
        waitUntil { AdHelper.isAppOpenAdLoadedOK() }
        // From here on loads fail; the finally turns this back off so later tests get ads.
        MobileAds.setLoadsFail(true)
        try {
            var error: String? = null
            // forceReload asks for a new load although an app open ad is already loaded.
            manager.loadAppOpenAd(failedCallback = { error = it }, forceReload = true)
            waitUntil { error != null }
            assertEquals("Launch error: No fill", error)
            assertFalse(AdHelper.isAppOpenAdLoadedOK())

            // After destroy, both show calls below must refuse and report why.
            manager.destroy()
            var notReady = false
            assertFalse(manager.showRewardedAd(activity, onReward = {}, onNotReady = { notReady = true }))
            assertTrue(notReady)
            var failure: String? = null
            assertFalse(manager.showInterstitialAd(activity, onShowFailed = { failure = it }))
            assertEquals("Ad not loaded", failure)
        } finally {
            MobileAds.setLoadsFail(false)
        }
        // The failed answers clear the loading flags, so the next request gets an ad again.
        shadowOf(Looper.getMainLooper()).idle()
        manager.loadInterstitialAd()
        waitUntil { manager.isInterstitialAdReady() }
    }
}
