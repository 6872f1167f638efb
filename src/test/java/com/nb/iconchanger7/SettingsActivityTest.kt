/*
 * Tests SettingsActivity's cards and controls by clicking them and reading either the intent the
 * click started or the state left in the app_settings preferences and in AppConstants. click()
 * performs a click and returns the next started intent, or null when none was started, and
 * switchOffAndAnswer turns the ad switch off and answers the confirmation dialog with a given
 * button. AppConstants fields are process-wide, so resetSingletons restores them after every test.
 * Some tests reach into AppCompat and Robolectric internals to make the theme change and the case
 * with no store app observable.
 */
package com.nb.iconchanger7

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    private val storeWeb = "https://play.google.com/store/apps/details?id=com.nb.iconchanger7"

    @After
    fun resetSingletons() {
        // A null isEuro keeps the ad cards hidden, as the last test checks.
        AppConstants.isEuro = null
        AppConstants.isAdEnabled = true
    }

    private fun start() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun click(activity: SettingsActivity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        // nextStartedActivity removes the intent it returns, so each call sees only intents
        // started since the previous one.
        return shadowOf(activity).nextStartedActivity
    }

    private fun switchOffAndAnswer(button: Int): SwitchCompat {
        val activity = start()
        val switch = activity.findViewById<SwitchCompat>(R.id.advertisement_switch)
        switch.performClick()
        // Idling lets any work the click posted run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Either button must close the dialog; the caller checks what it left in the switch and
        // the preferences.
        dialog.getButton(button).performClick()
        assertFalse(dialog.isShowing)
        return switch
    }

    @Test
    fun adSwitchOffAsksFirstAndConfirmStoresFalse() {
        assertFalse(switchOffAndAnswer(DialogInterface.BUTTON_POSITIVE).isChecked)
        assertFalse(prefs.getBoolean("ad_enabled", true))
    }

    @Test
    fun adWarningCancelTurnsSwitchBackOn() {
        assertTrue(switchOffAndAnswer(DialogInterface.BUTTON_NEGATIVE).isChecked)
        // Reading with the opposite default as fallback proves the value was really written and is
        // not just missing.
        assertTrue(prefs.getBoolean("ad_enabled", false))
    }

    @Test
    fun storedOffRestoresSwitchWithoutAsking() {
        // commit writes synchronously, so the value is stored before the activity reads it.
        prefs.edit().putBoolean("ad_enabled", false).commit()
        assertFalse(start().findViewById<SwitchCompat>(R.id.advertisement_switch).isChecked)
        // The restored switch must not count as a user change that asks for confirmation.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(AppConstants.isAdEnabled)
    }

    @Test
    fun themeRadioButtonsSetTheTheme() {
        // Only this screen is to be recreated, not those that earlier tests left open
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // Built after the clear, so its delegate is the only one setDefaultNightMode will update.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // The choice recreates the screen in that theme
        val night = { settings.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK }
        try {
            for ((button, mode) in listOf(R.id.dark_theme to Configuration.UI_MODE_NIGHT_YES,
                    R.id.light_theme to Configuration.UI_MODE_NIGHT_NO)) {
                click(settings.get(), button)
                // Idling runs the work the click posted before the mode is read.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(mode, night())
            }
        } finally {
            // The default night mode is static, so it is put back even when an assertion fails, or
            // later tests would start in a forced theme.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun rateOpensTheStore() {
        val sent = click(start(), R.id.rate_card)!!
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // Without the activity check the market link is started directly.
        assertEquals("market://details?id=com.nb.iconchanger7", sent.dataString)
    }

    @Test
    fun rateAndUpdateWithNoStoreAppOpenTheWebView() {
        // checkActivities makes startActivity throw for intents no activity resolves, and no store
        // app is known here, so the screen must fall back to its WebView with the web store page.
        shadowOf(app).checkActivities(true)
        val activity = start()
        // Rate and update must share the same fallback URL.
        for (card in listOf(R.id.rate_card, R.id.update_card)) {
            val sent = click(activity, card)!!
            assertEquals(WebViewActivity::class.java.name, sent.component?.className)
            assertEquals(storeWeb, sent.getStringExtra("url"))
        }
    }

    @Test
    fun privacyOpensTheWebViewOnThePolicy() {
        val sent = click(start(), R.id.privacy_card)!!
        assertEquals(WebViewActivity::class.java.name, sent.component?.className)
        assertEquals("https://www.appmaker.example/privacy-policy.html", sent.getStringExtra("url"))
    }

    @Test
    fun iconsOpensIconListWithoutPreview() {
        val sent = click(start(), R.id.iconsButton)!!
        assertEquals(IconListActivity::class.java.name, sent.component?.className)
        // A true default on the lookup proves the extra was set to false.
        assertFalse(sent.getBooleanExtra("show_preview", true))
    }

    @Test
    fun homeAndBackFinish() {
        for (id in listOf(R.id.homeButton, R.id.backButton)) {
            val activity = start()
            click(activity, id)
            assertTrue(activity.isFinishing)
        }
        val activity = start()
        // The toolbar's home item must be handled, returning true, and finish like the buttons.
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareStartsAChooser() {
        val sent = click(start(), R.id.shareButton)!!
        // The chooser must wrap a SEND intent passed as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, sent.action)
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_SEND, sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
    }

    @Test
    fun versionTextShowsVersionName() {
        // The manifest's name equals the fallback text, so the test gives the package another one.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.0.5"
        assertEquals("2.0.5", start().findViewById<TextView>(R.id.version_text).text.toString())
    }

    @Test
    fun adCardsOnlyForEurope() {
        // A fresh screen is started after isEuro changes, so the check does not depend on the
        // first screen reacting to the change.
        assertEquals(View.GONE, start().findViewById<View>(R.id.ad_cards).visibility)
        AppConstants.isEuro = "Euro"
        assertEquals(View.VISIBLE, start().findViewById<View>(R.id.ad_cards).visibility)
    }
}
