/*
 * Keeps the splash screen visible until isDataLoaded becomes true, then fades its view out over
 * 300 ms and removes it.
 */
package com.nb.iconchanger7.util

import android.app.Activity

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider

object SplashManager {
    /**
     * Shared by every activity that installs the splash; cleanup resets it so the next install
     * waits again.
     */
    var isDataLoaded: Boolean = false

    private fun createExitAnimation(provider: SplashScreenViewProvider) {
        // remove() runs in the end action, so the view is dropped only after the fade finishes.
        provider.view.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction { provider.remove() }
            .start()
    }

    fun cleanup() {
        isDataLoaded = false
    }

    fun installSplashScreen(activity: Activity): SplashScreen =
        activity.installSplashScreen().apply {
            setKeepOnScreenCondition { !isDataLoaded }
            setOnExitAnimationListener { provider -> createExitAnimation(provider) }
        }
}
