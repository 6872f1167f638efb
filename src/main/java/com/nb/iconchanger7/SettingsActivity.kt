/*
 * Runs the settings screen. It holds an ads switch backed by the "ad_enabled" flag in the
 * "app_settings" preferences, light and dark theme buttons, and the version text. Cards and
 * buttons open the store listing, the privacy page in WebViewActivity, the icon list or a share
 * chooser. onCreate loads the stored ad flag into AppConstants.isAdEnabled and the switch before
 * it attaches the switch listener. Turning ads on saves at once; turning them off opens a warning
 * dialog whose buttons either confirm the off state or switch ads back on.
 */
package com.nb.iconchanger7

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton

class SettingsActivity : AppCompatActivity() {
    private lateinit var advertisementSwitch: SwitchCompat
    private var lightTheme: MaterialRadioButton? = null
    private var darkTheme: MaterialRadioButton? = null
    private lateinit var themeSummary: TextView

    private fun checkForUpdates() {
        // Sends the user to the Play Store listing
        rateApp()
    }

    private fun openPrivacyPolicy() {
        openUrlInWebView("https://www.appmaker.example/privacy-policy.html")
    }

    /**
     * The address goes under the "url" extra, the key WebViewActivity reads in its onCreate;
     * settings stays underneath in the back stack.
     */
    private fun openUrlInWebView(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun rateApp() {
        val packageName = "com.nb.iconchanger7"
        // The market scheme opens the store app directly; if no app handles it, startActivity
        // throws ActivityNotFoundException and the web listing opens in WebViewActivity instead.
        try {
            // Try to open Google Play Store app
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, ("market://details?id=$packageName").toUri()
                )
            )
        } catch (e: android.content.ActivityNotFoundException) {
            // Fallback to web browser if Play Store is not installed
            openUrlInWebView("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    private fun saveAdPreference(isEnabled: Boolean) {
        // Same file and key that onCreate reads; apply updates the in-memory value at once and
        // writes to disk in the background.
        val sharedPref = getSharedPreferences("app_settings", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean("ad_enabled", isEnabled)
            apply()
        }
    }

    /**
     * Reached when the switch is turned off, so the switch already reads off while the dialog is
     * up; the buttons either store that or revert it.
     */
    private fun showAdvertisementWarning() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("Disable Advertisements")
        builder.setMessage("Attention: If you disable advertisements, you won't be able to get free coins by watching ads.")
        // Null listeners here only make the buttons exist; their click handling is replaced in
        // setupWarningButtons.
        builder.setPositiveButton(getString(R.string.no_disable_ads), null)
        builder.setNegativeButton(getString(R.string.yes_enable_ads), null)
        builder.create().apply {

            // getButton returns the buttons only once the dialog is shown, so styling and click
            // handlers are installed from the show listener.
            setOnShowListener {
                setupWarningButtons(this)
            }
        }.show()
    }

    // Also reached through DialogShowListener (onWarningShown).
    private fun setupWarningButtons(warning: AlertDialog) = with(warning) {
        val positiveButton = getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton = getButton(AlertDialog.BUTTON_NEGATIVE)

        positiveButton.setTextColor(Color.parseColor("#EEEEEE"))
        negativeButton.setTextColor(Color.parseColor("#43A047"))

        // Replacing a dialog button's click listener after show skips AlertDialog's automatic
        // dismiss, so each handler calls dismiss itself; this one leaves the switch off and stores
        // false.
        positiveButton.setOnClickListener {
            saveAdPreference(false)
            dismiss()
        }

        negativeButton.setOnClickListener {
            // Re-checking the switch fires its checked-change listener, which also saves true.
            advertisementSwitch.isChecked = true
            saveAdPreference(true)
            dismiss()
        }
    }

    private fun viewTopHeightLayout() {
        val statusBarPlaceholder = findViewById<View>(R.id.status_bar_placeholder)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // API 35+ → size the placeholder from the status bar insets
            if (statusBarPlaceholder.isAttachedToWindow) {
                statusBarPlaceholder.sizeToStatusBarInsets()
            } else {
                // Not yet attached: this one-shot listener removes itself before sizing, so later
                // re-attachments do not install the insets listener again.
                statusBarPlaceholder.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        statusBarPlaceholder.removeOnAttachStateChangeListener(this)
                        statusBarPlaceholder.sizeToStatusBarInsets()
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        } else {
            // Below API 35 → hide the placeholder
            statusBarPlaceholder.visibility = View.GONE
        }
    }

    private fun View.sizeToStatusBarInsets() {
        // The listener replaces any earlier insets listener on this view and runs on each insets
        // dispatch, so the height follows later changes such as rotation.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            // Get the height of the status bar from insets
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            // Set the placeholder's height to match the status bar height
            val layoutParams = v.layoutParams
            // Example: with a 63 px status bar and a height of 0, the height becomes 63 and the
            // view turns visible; a later dispatch still reporting 63 skips the update.
            if (layoutParams.height != statusBarHeight) { // Only update if height has changed
                layoutParams.height = statusBarHeight
                v.layoutParams = layoutParams
                v.visibility = View.VISIBLE // Ensure it's visible
            }
            // Return the insets to allow other views to also process them.
            insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Runs after setContentView because it looks up the placeholder in the inflated layout.
        viewTopHeightLayout()
        // The ad cards are shown only when isEuro is exactly "Euro".
        if (AppConstants.isEuro == "Euro") findViewById<View>(R.id.ad_cards).visibility =
            View.VISIBLE else findViewById<View>(R.id.ad_cards).visibility = View.GONE
        // Enable the default back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Initialize switches and theme buttons
        advertisementSwitch = findViewById(R.id.advertisement_switch)
        lightTheme = findViewById(R.id.light_theme)
        darkTheme = findViewById(R.id.dark_theme)

        // Load saved ad preference (default to true if not set)
        val sharedPref = getSharedPreferences("app_settings", MODE_PRIVATE)
        // Applied to the switch before its listener is attached below, so restoring a stored false
        // does not open the warning dialog; saveAdPreference writes only the preferences, not
        // AppConstants.isAdEnabled.
        AppConstants.isAdEnabled = sharedPref.getBoolean("ad_enabled", true)


        // Set saved ad state
        advertisementSwitch.isChecked = AppConstants.isAdEnabled

        // Set up advertisement switch listener
        advertisementSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // User is turning off ads, show warning
                showAdvertisementWarning()
            } else {
                // User is turning on ads, save preference immediately
                saveAdPreference(true)
            }
        }
        // Set up app version
        val versionTextView: TextView = findViewById(R.id.version_text)
        // Looks up this app's own package; if NameNotFoundException is thrown, the fixed fallback
        // text is shown.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionTextView.text = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Fallback in case package info retrieval fails
            versionTextView.text = "1.1.8.1"
        }

        // Set up theme selection
        findViewById<RadioGroup>(R.id.theme_radio_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // setDefaultNightMode applies to the whole app and recreates started AppCompat
                // activities; other checked ids, such as -1 after a clear, change nothing.
                R.id.light_theme -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                R.id.dark_theme -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

        // Set up rate app card
        findViewById<LinearLayout>(R.id.rate_card).setOnClickListener {
            rateApp()
        }

        // Set up privacy policy card
        findViewById<LinearLayout>(R.id.privacy_card).setOnClickListener {
            openPrivacyPolicy()
        }

        // Set up update card
        findViewById<LinearLayout>(R.id.update_card).setOnClickListener {
            // Same destination as the rate card, since checkForUpdates only calls rateApp.
            checkForUpdates()
        }


        findViewById<TextView>(R.id.iconsButton).setOnClickListener {
            val intent = Intent(this, IconListActivity::class.java)

            intent.putExtra("show_preview", false)
            startActivity(intent)

        }

        findViewById<TextView>(R.id.homeButton).setOnClickListener {

            // Home, back and the action-bar up arrow each just finish, returning to whichever
            // screen opened settings.
            finish()
        }

        findViewById<TextView>(R.id.shareButton).setOnClickListener {

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Robo Icon Changer\nTired of the same old app icons? Give your phone a fresh, custom look in seconds! Express yourself. Download now and make your Android phone truly yours: https://play.google.com/store/apps/details?id=com.nb.iconchanger7"
                )
                putExtra(Intent.EXTRA_SUBJECT, "Robo Icon Changer")
            }
            // createChooser shows the app picker on every share instead of using a remembered
            // default app.
            startActivity(Intent.createChooser(shareIntent, "Share to"))


        }

        findViewById<TextView>(R.id.backButton).setOnClickListener {

            finish()
        }
    }

    companion object {
        @JvmStatic
        fun onWarningShown(warning: AlertDialog, activity: SettingsActivity, dialog: DialogInterface) =
            activity.setupWarningButtons(warning)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate; any other item is passed to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
