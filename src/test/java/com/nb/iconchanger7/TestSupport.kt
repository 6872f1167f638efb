/*
 * Helpers shared by the Robolectric tests: waitUntil polls a condition while advancing the main
 * looper, and resetAds clears the ad singletons by reflection.
 */
package com.nb.iconchanger7

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, moving its clock 50 ms a step, until the condition holds; work on other
 * threads (the stand-in server's answers) gets real time.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // With at least 20 ms of sleep per step, a 10 000 ms timeout allows at most about 500
        // steps, that is up to 25 000 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // The condition is checked before the deadline, so one that holds on the last step still
        // passes.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/**
 * AdManager is a process singleton, and a load that an earlier test left waiting blocks it for
 * good: a test that counts on ads starts from a fresh one, with nothing loaded.
 */
fun resetAds() {
    // Reflection with a null target works only because these fields are static.
    AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    AdHelper.setAppOpenAdLoadedOK(false)
    AdHelper::class.java.getDeclaredField("isAppOpenAdLoading").apply { isAccessible = true }.set(null, false)
}
