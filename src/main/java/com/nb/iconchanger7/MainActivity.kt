/*
 * Shows the splash screen at launch and keeps it up for about two seconds through the
 * keepSplashOnScreen flag. It then opens HomeActivity with a fade and finishes. onCreate installs
 * the splash and its keep condition before starting loadInitialData, whose coroutine clears the
 * flag once the delay ends.
 */
package com.nb.iconchanger7

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    private var keepSplashOnScreen = true
    override fun onResume() {
        super.onResume()
    }

    private fun loadInitialData() {
        lifecycleScope.launch {
            // lifecycleScope cancels this wait if the activity is destroyed before the two seconds
            // pass.
            delay(2000L)
            keepSplashOnScreen = false

            navigateToHomeActivity()
            // Finishing removes the splash activity, so pressing back in Home does not return
            // here.
            finish()
        }
    }

    private fun navigateToHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        val options = ActivityOptions.makeCustomAnimation(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        startActivity(intent, options.toBundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()

        // When the splash screen is shown, keep it visible until loadInitialData() sets keepSplashOnScreen to false.
        splashScreen.setKeepOnScreenCondition { keepSplashOnScreen }

        super.onCreate(savedInstanceState)

        // Start the initial data loading and wait before navigating away.
        loadInitialData()
    }
}
