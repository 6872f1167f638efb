/*
 * Runs the home screen of an icon-changing app. It shows a rotating welcome overlay, lists
 * installed apps in a four-column grid, lists remote icon folders in a horizontal strip, and opens
 * the icon, search, settings and share screens. Shared preferences keep state across launches:
 * "app_settings" holds the ad switch and pop-icons visibility, "UserData" holds the coin count,
 * and "AppPreferences" holds privacy consent. On create, a coroutine asks the nested
 * IPLocationChecker whether the device is in Europe and shows the in-layout consent panel if
 * consent was never accepted. When ads are enabled, a Timer polls for a loaded app-open ad, shows
 * it and credits five coins; onPause and onDestroy clear the pending handler work.
 */
package com.nb.iconchanger7

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nb.iconchanger7.adapter.AppListAdapter
import com.nb.iconchanger7.adapter.FolderInfo
import com.nb.iconchanger7.adapter.HorizontalFolderAdapter
import com.nb.iconchanger7.databinding.ActivityHomeBinding
import com.nb.iconchanger7.model.AppInfo
import com.nb.iconchanger7.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * The views are late-initialized or nullable fields assigned in onCreate, so every listener,
 * coroutine and companion forwarder that reads them must run after onCreate has reached those
 * assignments.
 */
class HomeActivity : AppCompatActivity() {

    private lateinit var privacyPolicyDialog: LinearLayout
    private lateinit var btnAgree: Button
    private lateinit var btnDecline: Button
    private lateinit var privacyPolicyLink: TextView
    /**
     * Built in onCreate just before checkUserLocation, which is its only reader.
     */
    private lateinit var ipLocationChecker: IPLocationChecker

    /**
     * Set to 6 when loadFoldersAndIcons shows its placeholder folders.
     */
    private var folderCount = 0
    /**
     * True from the start of loadFoldersAndIcons until the first batch of folder previews has been
     * tried or the fetch fails.
     */
    private var isLoading = false

    // --- Layout properties ---
    private var noticeMessage: TextView? = null
    /**
     * Nullable because it is assigned with findViewById partway through onCreate rather than at
     * construction.
     */
    private var searchBox: EditText? = null

    /**
     * Read directly by the companion's finishRefresh and stopRefreshing, which throw if they are
     * called before onCreate assigns this.
     */
    private lateinit var iRefreshLayout: SwipeRefreshLayout
    private lateinit var appListRecyclerView: RecyclerView
    /**
     * Public so that code outside the class can reach the inflated views; it is valid only after
     * the first line of onCreate.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * The static list of drawable resources for the overlay image.
     */
    val imageResources = arrayOf(
        R.drawable.horizon_icon,
        R.drawable.apple_icon,
        R.drawable.peach_icon,
        R.drawable.ball_icon,
        R.drawable.fish_icon,
        R.drawable.tank_icon,
        R.drawable.heart_icon,
        R.drawable.house_icon
    )

    // --- Timer and Ad Management properties ---
    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null
    /**
     * Null whenever no ad polling is scheduled; startAdCheckTimer sets it and stopAdCheckTimer
     * clears it again.
     */
    private var adCheckTimer: Timer? = null
    /**
     * Read only by hideFloatingWatchPanel, which does nothing while this is null.
     */
    private var rewardedAd: RewardedAd? = null

    // --- State flags ---
    private var isTimerRunning = false
    /**
     * Set to false in onResume and to true in onDestroy.
     */
    private var resumeCount = 0
    private var bannerAdLoaded = false
    private var isAdLoading = false
    private var adLoadAttemptCount = 0
    private var retryCount = 0
    private var isActivityDestroyed = false
    /**
     * Mirrors the "app_layout_visible" preference; togglePopIcons flips it and writes it back.
     */
    private var isVisible = false // For layout visibility state

    // --- Constants ---
    private val maxAdLoadAttempts = 3
    private val maxRetryCount = 3

    // --- Remote icon source ---
    private val baseUrl = AppConstants.address("https://appsite.example/uploads/2022/Free/")

    /**
     * A main-thread handler whose pending callbacks are dropped in both onPause and onDestroy.
     */
    private val adLifecycleHandler = Handler(Looper.getMainLooper())

    // --- Timer Configuration ---
    private val adCheckInterval = 500L
    /**
     * With a 500 ms interval and a 10000 ms timeout, the ad check makes about 20 polls before it
     * gives up.
     */
    private val adCheckTimeout = 10000L

    /**
     * Static forwarders let callers outside this class reach its private members. Each one takes
     * the activity (or, for some, the image or dialog first) as a parameter; the trailing View or
     * DialogInterface parameter is accepted but not used.
     */
    companion object {
        const val AD_SHOW_PROBABILITY = 0.5f

        // Static handlers for the Java dispatchers
        @JvmStatic fun hideFloatingWatchPanel(activity: HomeActivity, view: View) = activity.hideFloatingWatchPanel()
        @JvmStatic fun openIconList(activity: HomeActivity, view: View) = activity.openIconList()
        @JvmStatic fun refreshAppList(activity: HomeActivity, view: View) = activity.refreshAppList()
        @JvmStatic fun showWatchAdsToast(activity: HomeActivity, view: View) = activity.showCoinsToast()
        @JvmStatic fun acceptPrivacyPolicy(activity: HomeActivity, view: View) = activity.onPrivacyPolicyAccepted()
        @JvmStatic fun declinePrivacyPolicy(activity: HomeActivity, view: View) = activity.onPrivacyPolicyDeclined()
        @JvmStatic fun openPrivacyPolicyPage(activity: HomeActivity, view: View) = activity.openUrlInWebView()
        @JvmStatic fun openSettings(activity: HomeActivity, view: View) = activity.openSettings()
        @JvmStatic fun openSettingsFromMenu(activity: HomeActivity, view: View) = activity.openSettingsFromMenu()
        @JvmStatic fun shareApp(activity: HomeActivity, view: View) = activity.shareApp()
        /**
         * Forwards to the same openIconList as openIconList above, which already sends
         * show_preview as false.
         */
        @JvmStatic fun openIconListPreviewOff(activity: HomeActivity, view: View) = activity.openIconList()
        @JvmStatic fun togglePopIcons(activity: HomeActivity, view: View) = activity.togglePopIcons()
        @JvmStatic fun openSearch(activity: HomeActivity, view: View) = activity.openSearch()
        @JvmStatic fun enableAdsFromDialog(activity: HomeActivity, warning: AlertDialog, view: View) = activity.enableAdsFromDialog(warning)
        @JvmStatic fun disableAdsFromDialog(activity: HomeActivity, warning: AlertDialog, view: View) = activity.disableAdsFromDialog(warning)
        /**
         * This and stopRefreshing both just hide the swipe-refresh spinner.
         */
        @JvmStatic fun finishRefresh(activity: HomeActivity) { activity.iRefreshLayout.isRefreshing = false }
        @JvmStatic fun stopRefreshing(activity: HomeActivity) { activity.iRefreshLayout.isRefreshing = false }
        @JvmStatic fun showCoinsToast(activity: HomeActivity) = activity.showCoinsToast()
        /**
         * Declared as returning Any, so callers receive the Unit that the forwarded method
         * returns.
         */
        @JvmStatic fun openFolderIcons(activity: HomeActivity, folder: FolderInfo): Any = activity.openFolderIcons(folder)
        @JvmStatic fun openAppIcons(activity: HomeActivity, appInfo: AppInfo): Any = activity.loadAppListItemClicked(appInfo)
        @JvmStatic fun hideSearchPanel(activity: HomeActivity, page: View, view: View) = activity.hideView(page, view)
        @JvmStatic fun randomizeOverlayImage(overlayImage: ImageView, activity: HomeActivity, view: View) = activity.randomizeOverlayImage(overlayImage)
        @JvmStatic fun setupAdWarningButtons(warning: AlertDialog, activity: HomeActivity, dialog: DialogInterface) = activity.setupAdWarningButtons(warning)
        /**
         * Accepts a click and does nothing, so a view bound to it consumes taps without side
         * effects.
         */
        @JvmStatic fun onNoOpClick(view: View) {}
        @JvmStatic fun hideView(view: View) { view.visibility = View.GONE }
    }

    /**
     * The order of steps matters: the binding must be inflated and set as the content view before
     * any findViewById or binding access, and the folder adapter must be attached before
     * loadFoldersAndIcons reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating through the generated binding gives typed access to the layout's views;
        // setContentView on its root makes the same views reachable through findViewById.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because it looks up the status-bar placeholder inside the
        // inflated layout.
        viewTopHeightLayout()

        // Initial load
        updateCoinDisplay(getCoins())

        // --- SharedPreferences setup ---
        val prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        // Defaults to true when the key has never been written, so ads count as enabled on a fresh
        // install.
        AppConstants.isAdEnabled = prefs.getBoolean("ad_enabled", true)

        // --- Popup Icon and Layout Setup ---
        isVisible = prefs.getBoolean("app_layout_visible", true)
        // Removes focus from the search box so it does not start focused.
        binding.searchBox.clearFocus()
        // --- Popup Animation Setup ---
        val quotes = arrayOf(
            getString(R.string.welcome_refresh_your_phone),
            getString(R.string.welcome_refresh_your_phone_b),
            getString(R.string.welcome_refresh_your_phone_c)
        )

        // Descriptions are picked independently of the titles, so a title from the first set can
        // be shown with a description from the third.
        val descriptions = arrayOf(
            getString(R.string.welcome_refresh_your_phone_desc),
            getString(R.string.welcome_refresh_your_phone_desc_b),
            getString(R.string.welcome_refresh_your_phone_desc_c)
        )

        val welcomePage = findViewById<View>(R.id.welcomePage)
        val overlayImage = findViewById<ImageView>(R.id.overlayImage)
        val overlayTitle = findViewById<TextView>(R.id.overlayTitle)
        val overlayDescription = findViewById<TextView>(R.id.overlayDescription)
        val startButton = findViewById<View>(R.id.startButton)

        // Initialize privacy policy views
        privacyPolicyDialog = findViewById(R.id.privacyPolicyDialog)
        btnAgree = findViewById(R.id.btnAgree)
        btnDecline = findViewById(R.id.btnDecline)
        privacyPolicyLink = findViewById(R.id.privacyPolicyLink)

        // A local main-looper handler; it is stored in timerHandler below so that onDestroy can
        // remove the self-posting updater.
        val handler = Handler(Looper.getMainLooper())
        // Reposts itself every 3000 ms, so the overlay keeps changing until the handler's
        // callbacks are removed in onDestroy.
        val messageUpdater = object : Runnable {
            override fun run() {
                // The image, title and description use three separate random indices, so each one
                // changes on its own.
                overlayImage.setImageResource(imageResources[Random.nextInt(imageResources.size)])
                overlayTitle.text = quotes[Random.nextInt(quotes.size)]
                overlayDescription.text = descriptions[Random.nextInt(descriptions.size)]
                handler.postDelayed(this, 3000)
            }
        }

        welcomePage.visibility = View.VISIBLE
        // post runs the first update on the next main-loop pass, and each run then schedules the
        // next one.
        handler.post(messageUpdater)
        // Kept so onDestroy can stop the updater
        timerHandler = handler

        // The saved visibility decides the initial state: the hidden state greys the title and
        // collapses the layout, while the visible state sets the title text and shows the layout.
        if (!isVisible) {
            binding.popIconsTitle.setTextColor(Color.parseColor("#E0E0E0"))
            binding.popIconsLayout.visibility = View.GONE
        } else {
            binding.popIconsTitle.text = getString(R.string.pop_icons_title)
            binding.popIconsLayout.visibility = View.VISIBLE
        }

        // --- Setting up original layout elements and click listeners ---
        if (AppConstants.isAdEnabled) {
            // Checked only at creation; turning ads on later in onResume does not start the timer.
            startAdCheckTimer()
        }

        // Starts the wiggle once, 500 ms after creation.
        overlayImage.postDelayed({
            overlayImage.startCuteWiggle()
        }, 500)

        // Image click randomizer
        overlayImage.setOnClickListener {
            randomizeOverlayImage(overlayImage)
        }

        // Start button click
        startButton.setOnClickListener {
            // Slides the welcome page off screen and passes the start button as the view that
            // should take focus.
            hideView(welcomePage, it)
        }

        // Watch ads panel click
        binding.floatingWatchPanel.setOnClickListener {
            hideFloatingWatchPanel()
        }

        // Icon count click
        binding.iconscount.setOnClickListener {
            openIconList()
        }

        // --- Hide the native action bar ---
        supportActionBar?.hide()

        // --- Initializing Views ---
        noticeMessage = findViewById(R.id.noticeMessage)
        searchBox = findViewById(R.id.searchBox)

        iRefreshLayout = findViewById(R.id.iRefreshLayout)
        appListRecyclerView = findViewById(R.id.appListRecyclerView)

        // --- Setting up RecyclerView LayoutManager ---
        appListRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Assigning a layout manager replaces the earlier one, so the list shows as a four-column
        // grid.
        appListRecyclerView.layoutManager = GridLayoutManager(this, 4)

        val folderRecycler = binding.iconGridFolder
        folderRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Converts 8 dp to pixels; at a density of 2.75 this gives 22 px.
        val spacingPx = 8.dpToPx()
        folderRecycler.setPadding(-16, 0, 0, 0)
        // With clipping turned off, items and their spacing can draw into the padding area of the
        // horizontal strip.
        folderRecycler.clipToPadding = false
        folderRecycler.clipChildren = false
        folderRecycler.addItemDecoration(HorizontalSpaceItemDecoration(spacingPx))
        // Attached here because loadFoldersAndIcons reaches the adapter through a safe cast;
        // without an adapter in place, its submitList calls would be skipped.
        folderRecycler.adapter = HorizontalFolderAdapter(this) { folder ->
            openFolderIcons(folder)
        }

        loadFoldersAndIcons()

        loadAppList()

        // Check user location and show consent if needed
        ipLocationChecker = IPLocationChecker(this)
        // The result arrives asynchronously, so the consent panel may appear after the rest of the
        // screen is already usable.
        checkUserLocation()

        // --- SwipeRefreshLayout Setup ---
        iRefreshLayout.setOnRefreshListener(this::refreshAppList)

        // Click on the robo circle reloads the app list
        binding.roboCircle.setOnClickListener {
            // Reloads the app list, just like a pull-to-refresh gesture does.
            refreshAppList()
        }

        // === MENU CLICK HANDLERS ===

        // Click Credit Container
        binding.creditContainer.setOnClickListener {
            showCoinsToast()
        }

        // Credit add icon does nothing
        binding.creditAddIcon.setOnClickListener { }

        // Bottom Menu Buttons
        binding.mineButtonAll.setOnClickListener {
            openSettings()
        }

        binding.mineButtonAll.setOnClickListener {
            openSettingsFromMenu()
        }

        binding.shareButtonAll.setOnClickListener {
            shareApp()
        }

        binding.iconsButtonAll.setOnClickListener {
            openIconList()
        }

        // Dropdown Toggle/Hide Layout
        binding.dropdownLayout.setOnClickListener {
            togglePopIcons()
        }

        // Click on search box
        binding.searchBox.setOnClickListener{
            openSearch()
        }

        // Real-time filter apps
        binding.searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including deletions, so clearing the box filters with an
                // empty query.
                filterApps(s.toString())
            }
        })

    }

    /**
     * Does nothing until the list's adapter is an AppListAdapter; the safe calls skip the filter
     * otherwise.
     */
    private fun filterApps(query: String) {
        val adapter = appListRecyclerView.adapter as? AppListAdapter
        adapter?.filter?.filter(query)
    }

    /**
     * Returns false when consent was never saved, and also when the user declined, because
     * declining stores false.
     */
    private fun hasUserAcceptedPrivacyPolicy(): Boolean {
        val prefs = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        return prefs.getBoolean("PrivacyPolicyAccepted", false)
    }

    /**
     * Launched on the activity's lifecycle scope, so it is cancelled on destroy and runs on the
     * main thread; the checker moves its network work to the IO dispatcher itself.
     */
    private fun checkUserLocation() {
        lifecycleScope.launch {
            try {
                val hasAccepted = hasUserAcceptedPrivacyPolicy()

                // AppConstants.isEuro is set only from a completed check. If an exception is thrown,
                // the previous value stays.
                if (ipLocationChecker.checkWithRetry()) {
                    // AppConstants.isEuro holds "Euro" for a European result and an empty string
                    // otherwise.
                    AppConstants.isEuro = "Euro"

                    // The panel appears only for a European result without stored acceptance;
                    // because declining stores false, the panel shows again on the next launch.
                    if (!hasAccepted) {
                        showPrivacyPolicyDialog()
                    }
                } else {
                    AppConstants.isEuro = ""

                }
            } catch (e: Exception) {
                // Location check failures are ignored
            }
        }
    }

    /**
     * The panel is a view in the layout rather than a dialog window, and its button listeners are
     * wired each time it is shown.
     */
    private fun showPrivacyPolicyDialog() {
        privacyPolicyDialog.visibility = View.VISIBLE
        setupPrivacyPolicyListeners()
    }

    private fun setupPrivacyPolicyListeners() {
        btnAgree.setOnClickListener {
            onPrivacyPolicyAccepted()
        }

        btnDecline.setOnClickListener {
            onPrivacyPolicyDeclined()
        }

        privacyPolicyLink.setOnClickListener {
            openUrlInWebView()
        }
    }

    private fun onPrivacyPolicyAccepted() {
        saveUserConsent(true)
        privacyPolicyDialog.visibility = View.GONE
    }

    /**
     * Records the refusal and closes only this activity.
     */
    private fun onPrivacyPolicyDeclined() {
        saveUserConsent(false)
        finish()
    }

    /**
     * The timestamp is written for both acceptance and refusal; the edit block applies
     * asynchronously without blocking the main thread.
     */
    private fun saveUserConsent(accepted: Boolean) {
        val prefs = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        prefs.edit {
            putBoolean("PrivacyPolicyAccepted", accepted)
            putLong("PrivacyPolicyAcceptanceTime", System.currentTimeMillis())
        }
    }

    /**
     * WebViewActivity receives the page to load through the "url" extra.
     */
    private fun openUrlInWebView() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.appsite.example/privacy-policy.html")
        startActivity(intent)
    }

    // Updates Google's consent mode
    private fun updateGoogleConsent(adUserData: String, adPersonalization: String) {
        try {
            val extras = Bundle().apply {
                putString("ad_user_data", adUserData)
                putString("ad_personalization", adPersonalization)
            }

            // Sets a process-wide request configuration: not child-directed, G as the maximum
            // content rating and an empty test-device list. Any exception is logged rather than
            // thrown.
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                    .setTestDeviceIds(ArrayList<String>())
                    .build()
            )
            Log.d(
                "ConsentMode",
                "Consent updated - ad_user_data: $adUserData, ad_personalization: $adPersonalization"
            )
        } catch (e: Exception) {
            Log.e("ConsentMode", "Error updating consent: ${e.message}")
        }
    }

    /**
     * A nested class rather than an inner one, so it reaches the outside only through the Context
     * it is given, which it uses for the connectivity service.
     */
    class IPLocationChecker(private val context: Context) {
        /**
         * One shared client with 15 s connect and 15 s read timeouts, so a single unresponsive
         * service can hold up the lookup for tens of seconds before the next one is tried.
         */
        private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()

        /**
         * Tries four lookup functions in order on the IO dispatcher and returns the first non-null
         * code. For example, if the first returns null and the second returns "DE", the result is
         * "DE" and the last two are never called.
         */
        private suspend fun getCountryCodeFromIP(): String? = withContext(Dispatchers.IO) {
            val services = listOf(
                ::getFromFreeGeoIp,
                ::getFromGeoPlugin,
                ::getFromIpApiCo,
                ::getFromIpInfoIo
            )

            services.firstNotNullOfOrNull { service ->
                try {
                    // Any exception becomes null, so a failing service just moves the search to
                    // the next one.
                    service()
                } catch (e: Exception) {
                    null
                }
            }
        }

        /**
         * The four getters share one pattern and differ only in their address, headers and JSON
         * field: a blocking GET, and on a successful response the body is parsed and one field is
         * read. A blank value or any exception gives null.
         */
        fun getFromFreeGeoIp(): String? {
            try {
                val request = Request.Builder()
                    .url(AppConstants.address("https://freegeoip.app/json/"))
                    .addHeader("User-Agent", "Android-App-GDPR-Check")
                    .addHeader("Accept", "application/json")
                    .build()

                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val jsonString = response.body?.string()
                    // A missing body makes this parse throw, which the catch turns into null.
                    val jsonObject = JSONObject(jsonString)
                    // optString gives an empty string for a missing key, which the blank check
                    // below rejects.
                    val countryCode = jsonObject.optString("country_code")
                    if (countryCode.isNotBlank()) {
                        return countryCode
                    }
                }
                response.close()
            } catch (e: Exception) {
            }
            return null
        }

        fun getFromGeoPlugin(): String? {
            try {
                val request = Request.Builder()
                    .url(AppConstants.address("http://www.geoplugin.net/json.gp"))
                    .addHeader("User-Agent", "Android-App-GDPR-Check")
                    .build()

                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val jsonString = response.body?.string()
                    val jsonObject = JSONObject(jsonString)
                    // This service reports the country under "geoplugin_countryCode" instead of
                    // "country_code".
                    val countryCode = jsonObject.optString("geoplugin_countryCode")
                    if (countryCode.isNotBlank()) {
                        return countryCode
                    }
                }
                response.close()
            } catch (e: Exception) {
            }
            return null
        }

        fun getFromIpApiCo(): String? {
            try {
                val request = Request.Builder()
                    .url(AppConstants.address("https://ipapi.co/json/"))
                    .addHeader("User-Agent", "Android-App-GDPR-Check")
                    .addHeader("Accept", "application/json")
                    .build()

                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val jsonString = response.body?.string()
                    val jsonObject = JSONObject(jsonString)
                    val countryCode = jsonObject.optString("country_code")
                    if (countryCode.isNotBlank()) {
                        return countryCode
                    }
                }
                response.close()
            } catch (e: Exception) {
            }
            return null
        }

        fun getFromIpInfoIo(): String? {
            try {
                val request = Request.Builder()
                    .url(AppConstants.address("https://ipinfo.io/json"))
                    .addHeader("User-Agent", "Android-App-GDPR-Check")
                    .build()

                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val jsonString = response.body?.string()
                    val jsonObject = JSONObject(jsonString)
                    // This service uses the "country" field.
                    val countryCode = jsonObject.optString("country")
                    if (countryCode.isNotBlank()) {
                        return countryCode
                    }
                }
                response.close()
            } catch (e: Exception) {
            }
            return null
        }

        /**
         * Covers the codes listed below; uppercasing first means "de" matches just as "DE" does.
         */
        private fun isEuropeanCountry(countryCode: String): Boolean {
            val europeanCountries = setOf(
                "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR",
                "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL",
                "PL", "PT", "RO", "SK", "SI", "ES", "SE",
                "NO", "IS", "LI", "CH",
                "AL", "BA", "MK", "ME", "RS", "TR", "UA", "BY", "MD", "XK"
            )
            return europeanCountries.contains(countryCode.uppercase())
        }

        /**
         * True only when the active network reports Wi-Fi, cellular or Ethernet transport. With no
         * active network, the capabilities are null and the result is false, and any exception
         * also gives false.
         */
        private fun isNetworkAvailable(): Boolean {
            return try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                capabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } catch (e: Exception) { false }
        }

        /**
         * Returns false both when no service produced a code and when the lookup throws.
         */
        suspend fun isUserInEurope(): Boolean {
            return try {
                val countryCode = getCountryCodeFromIP()
                countryCode?.let { isEuropeanCountry(it) } ?: false
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Makes up to maxRetries lookups, stopping with false as soon as no network is available
         * and with true on the first European result. For example, two results of "US" mean two
         * full lookups and then false; a maxRetries of 0 returns false without any lookup.
         */
        suspend fun checkWithRetry(maxRetries: Int = 2): Boolean {
            repeat(maxRetries) {
                if (!isNetworkAvailable()) {
                    return false
                }

                val result = isUserInEurope()

                if (result) {
                    return true
                }
            }

            return false
        }
    }

    /**
     * Shows an AlertDialog asking the user to enable or disable advertisements.
     */
    private fun showAdvertisementWarning() {
        // Builds a two-button dialog; the button text comes from string resources.
        val builder = MaterialAlertDialogBuilder(this)

        builder.setTitle("Enabled Advertisements?")
        builder.setMessage("You're right! Allow ads to be displayed and you will get free coins.")
        // Passing null listeners is enough here, because the buttons get their real click handlers
        // in setupAdWarningButtons.
        builder.setPositiveButton(getString(R.string.yes_enable_ads), null)
        builder.setNegativeButton(getString(R.string.no_disable_ads), null)
        val dialog = builder.create()
        // The dialog's buttons exist only once it is shown, so their colors and listeners are set
        // from the show listener.
        dialog.setOnShowListener {
            setupAdWarningButtons(dialog)
        }
        dialog.show()
    }

    /**
     * Setting a click listener directly on each button replaces the dialog's own handling, so the
     * dialog closes only through the dismiss calls in enableAdsFromDialog and
     * disableAdsFromDialog.
     */
    private fun setupAdWarningButtons(dialog: AlertDialog) {
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        positiveButton.setTextColor(Color.parseColor("#43A047"))
        negativeButton.setTextColor(Color.parseColor("#EEEEEE"))
        positiveButton.setOnClickListener {
            enableAdsFromDialog(dialog)
        }
        negativeButton.setOnClickListener {
            disableAdsFromDialog(dialog)
        }
    }

    private fun openIconList() {
        val intent = Intent(this, IconListActivity::class.java)
        // IconListActivity is told not to show its preview.
        intent.putExtra("show_preview", false)
        startActivity(intent)
    }

    private fun openSearch() {
        startActivity(Intent(this, SearchActivity::class.java))
    }

    private fun shareApp() {
        // A plain-text ACTION_SEND intent shown through a chooser, so the user picks the target
        // app.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "Robo Icon Changer\nTired of the same old app icons? Give your phone a fresh, custom look in seconds! Express yourself. Download now and make your Android phone truly yours: https://play.google.com/store/apps/details?id=com.nb.iconchanger7"
            )
            putExtra(Intent.EXTRA_SUBJECT, "Robo Icon Changer")
        }
        startActivity(Intent.createChooser(shareIntent, "Share to"))
    }

    /**
     * Rotates the view through decreasing angles from ±8 to ±4 to ±2 degrees and ends at 0, over
     * 2000 ms.
     */
    fun ImageView.startCuteWiggle() {
        val wiggle = ObjectAnimator.ofFloat(
            this,
            "rotation",
            -8f, 8f, -8f, 8f,
            -4f, 4f,
            -2f, 2f,
            0f
        ).apply {
            duration = 2000L
            interpolator = LinearInterpolator()
        }

        // This assignment replaces the linear interpolator set inside apply, so the overshoot
        // curve is the one the animation uses.
        wiggle.interpolator = OvershootInterpolator()
        wiggle.start()
    }

    /**
     * Flips the pop-icons section between the greyed, collapsed state and the dark, shown state,
     * then saves the new flag under "app_layout_visible".
     */
    private fun togglePopIcons() {
        if (isVisible) {
            binding.popIconsTitle.setTextColor(Color.parseColor("#E0E0E0"))
            binding.popIconsLayout.visibility = View.GONE
            isVisible = false
        } else {
            binding.popIconsTitle.setTextColor(Color.parseColor("#404040"))
            binding.popIconsLayout.visibility = View.VISIBLE
            isVisible = true
        }
        val prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("app_layout_visible", isVisible)
        editor.apply()
    }

    private fun openSettings() {
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Opens the same SettingsActivity as openSettings, with no extras.
     */
    private fun openSettingsFromMenu() {
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Reloads the ad switch and the visibility flag from preferences and redraws the coin count,
     * so changes made on other screens show up on return. It does not start the ad timer.
     */
    override fun onResume() {
        super.onResume()
        isActivityDestroyed = false

        val prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        AppConstants.isAdEnabled = prefs.getBoolean("ad_enabled", true)

        isVisible = prefs.getBoolean("app_layout_visible", true)

        updateCoinDisplay(getCoins())
    }

    /**
     * Only adLifecycleHandler is cleared here; the welcome updater and the ad timer keep running
     * while paused.
     */
    override fun onPause() {
        super.onPause()
        adLifecycleHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Stops the ad polling and removes the callbacks of both handlers, which ends the
     * self-reposting welcome updater.
     */
    override fun onDestroy() {
        super.onDestroy()
        isActivityDestroyed = true
        stopAdCheckTimer()
        adLifecycleHandler.removeCallbacksAndMessages(null)
        timerHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Replaces the list's adapter on every call with 10 "placeholder_" rows, then fills in the
     * real apps on the Default dispatcher. AppListAdapter.loadApps receives the count TextView to
     * update.
     */
    @SuppressLint("StringFormatInvalid")
    private fun loadAppList() {
        val appCountTextView = findViewById<TextView>(R.id.appscount)

        val placeholderList = List(10) { i ->
            AppInfo("placeholder_$i", "...", null, false)
        }

        val onItemClick = { appInfo: AppInfo ->
            loadAppListItemClicked(appInfo)
        }

        val adapter = AppListAdapter(
            placeholderList.toMutableList(),
            onItemClick,
            packageManager,
            lifecycleScope
        )

        appListRecyclerView.adapter = adapter

        // Shows the loading text until loadApps writes its own text into the same view.
        appCountTextView.text = resources.getString(R.string.app_loading_desc)

        lifecycleScope.launch(Dispatchers.Default) {
            adapter.loadApps(packageManager, appCountTextView, this@HomeActivity)
        }
    }

    private fun loadAppListItemClicked(appInfo: AppInfo) {
        // Ignores taps on the placeholder rows shown while the app list is loading.
        if (appInfo.packageName.startsWith("placeholder_")) {
            return
        }

        val intent = Intent(this, IconListActivity::class.java).apply {
            putExtra("package_name", appInfo.packageName)
            putExtra("app_name", appInfo.name)
            // Sends the icon as a Bitmap extra, converted with the toBitmap extension below; a
            // null icon puts a null extra.
            putExtra("app_icon", appInfo.icon?.toBitmap())
        }
        startActivity(intent)
    }

    /**
     * Shows six placeholder folders with the strip disabled, then fetches the package list. Each
     * package first gets a loading entry, then one preview at a time is fetched with a 100 ms
     * pause between them: the first six previews, then the rest.
     */
    private fun loadFoldersAndIcons() {
        val placeholderFolders = mutableListOf<FolderInfo>()
        for (i in 0 until 6) {
            placeholderFolders.add(FolderInfo(folderName = "...", firstIconUrl = "", isLoading = true))
        }

        isLoading = true
        folderCount = 6

        val folderRecycler = binding.iconGridFolder
        val adapter = folderRecycler.adapter as? HorizontalFolderAdapter
        adapter?.submitList(placeholderFolders.toList())
        folderRecycler.visibility = View.VISIBLE
        // Taps are disabled until the first batch of previews has been tried or the fetch fails.
        folderRecycler.isEnabled = false

        lifecycleScope.launch {
            try {
                // Any exception from the retry helper lands in the outer catch, which re-enables
                // the strip while the placeholders stay in place.
                val apiResponse: ApiResponse = withRetry(maxRetries = 1) {
                    fetchFoldersResponse()
                }

                val folders = mutableListOf<FolderInfo>()
                folders.addAll(apiResponse.packages.map { pkg ->
                    FolderInfo(
                        folderName = pkg,
                        firstIconUrl = "",
                        isLoading = true
                    )
                })

                // The adapter receives a fresh copy of the list each time, so later edits to
                // folders do not change what it already holds.
                withContext(Dispatchers.Main) {
                    adapter?.submitList(folders.toList())
                }

                // Load the first 6 previews with delays
                val maxToLoad = minOf(6, folders.size)
                // maxToLoad caps the first batch at six: ten packages load six here and four in
                // the second loop, while three packages load all three here and skip the second
                // loop.
                for (i in 0 until maxToLoad) {
                    try {
                        val pkg = apiResponse.packages[i]
                        val listText = withContext(Dispatchers.IO) {
                            fetchIconsText("$baseUrl$pkg/iconslist.txt")
                        }
                        // Only the text before the first "/" is kept; for example, "a.png/b.png"
                        // gives "a.png", and the preview address becomes baseUrl + package +
                        // "/a.png".
                        val firstLine = listText.split("/").firstOrNull()?.trim() ?: ""
                        folders[i] = FolderInfo(pkg, "$baseUrl$pkg/$firstLine", false)
                        withContext(Dispatchers.Main) {
                            adapter?.submitList(folders.toList())
                        }
                    } catch (e: Exception) {
                        // A failed preview is marked as no longer loading, with an empty image
                        // address.
                        folders[i] = FolderInfo(apiResponse.packages[i], "", false)
                    }

                    // Add delay between requests to prevent overwhelming the network/UI
                    delay(100)
                }

                // The strip is re-enabled after the first batch, so folders can be opened while
                // the remaining previews load.
                withContext(Dispatchers.Main) {
                    isLoading = false
                    binding.iconGridFolder.isEnabled = true
                }

                // Then load the remaining previews
                if (folders.size > maxToLoad) {
                    for (i in maxToLoad until folders.size) {
                        try {
                            val pkg = apiResponse.packages[i]
                            val listText = withContext(Dispatchers.IO) {
                                fetchIconsText("$baseUrl$pkg/iconslist.txt")
                            }
                            val firstLine = listText.split("/").firstOrNull()?.trim() ?: ""
                            folders[i] = FolderInfo(pkg, "$baseUrl$pkg/$firstLine", false)
                            withContext(Dispatchers.Main) {
                                adapter?.submitList(folders.toList())
                            }
                        } catch (e: Exception) {
                            folders[i] = FolderInfo(apiResponse.packages[i], "", false)
                        }

                        delay(100)
                    }
                }
            } catch (e: Exception) {
                // On any failure, the loading state ends and the strip accepts taps again.
                withContext(Dispatchers.Main) {
                    isLoading = false
                    binding.iconGridFolder.isEnabled = true
                }
            }
        }
    }

    /**
     * IconListActivity receives the folder name and is told not to show its preview.
     */
    private fun openFolderIcons(folder: FolderInfo) {
        val intent = Intent(this, IconListActivity::class.java).apply {
            putExtra("show_preview", false) // Tell IconListActivity not to show preview
            putExtra("folder_name", folder.folderName)
        }
        startActivity(intent)
    }

    /**
     * Hides the spinner after a fixed 1000 ms, whether or not loadApps has finished by then.
     */
    private fun refreshAppList() {
        loadAppList()
        val handler = Handler(Looper.getMainLooper())
        val refreshRunnable = Runnable { iRefreshLayout.isRefreshing = false }
        handler.postDelayed(refreshRunnable, 1000)
    }

    /**
     * Gives every item a right gap and the first item a left gap as well; with a space of 22 px,
     * the first item gets 22 px on both sides and every later item 22 px on its right, so all gaps
     * are equal.
     */
    class HorizontalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.right = space
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = space
            }
        }
    }

    /**
     * Truncates toward zero: 8 dp is 12 px at density 1.5, and 8 × 2.625 = 21 px.
     */
    fun Int.dpToPx(): Int = (this * resources.displayMetrics.density).toInt()

    private fun viewTopHeightLayout() {
        val statusView = findViewById<View>(R.id.status_bar_placeholder)
        // From API level 35 onward the placeholder takes the status-bar inset as its height; on
        // older versions it is removed from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Size the placeholder to the status bar inset once attached
            statusView.doOnAttach { view ->
                ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                    val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    // Runs every time insets are dispatched, so the height follows changes to the
                    // status bar.
                    v.layoutParams.height = statusBarHeight
                    v.requestLayout()
                    // The insets are returned unchanged, so child views still receive them.
                    insets
                }
            }
        } else {
            statusView.visibility = View.GONE
        }
    }

    // --- Helper and utility functions ---

    private fun performTimeoutAction() {
    }

    private fun updateCoinDisplay(coins: Int) {
        binding.creditCount.text = coins.toString()
    }

    /**
     * Defaults to 18 coins; when the value read is 18, it is written back, so a fresh install
     * stores 18 on first read.
     */
    private fun getCoins(): Int {
        val prefs: SharedPreferences = getSharedPreferences("UserData", Context.MODE_PRIVATE)
        val coins = prefs.getInt("coins", 18)
        if (coins == 18) {
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putInt("coins", coins)
            editor.apply()
        }
        return coins
    }

    /**
     * Updates the user's coins after successfully watching an ad and shows a reward pop-up.
     */
    private fun updateUserCoins() {
        // The toast is posted to the UI thread, so it shows even if this is called off the main
        // thread.
        runOnUiThread {
            Toast.makeText(
                this,
                "Congratulations! You got 5 coins!",
                Toast.LENGTH_LONG
            ).show()
        }

        val prefs: SharedPreferences = getSharedPreferences("UserData", Context.MODE_PRIVATE)
        // Reads with a default of 0, but getCoins has already stored the key during onCreate, so
        // 18 coins become 23.
        val coins = prefs.getInt("coins", 0) + 5
        val editor = prefs.edit()
        editor.putInt("coins", coins)
        editor.apply()

        // The caller in startAdCheckTimer runs this inside runOnUiThread, so the view update
        // happens on the main thread.
        updateCoinDisplay(coins)
    }

    fun Drawable.toBitmap(): Bitmap {
        // A BitmapDrawable that already holds a bitmap is returned as is, without copying.
        if (this is BitmapDrawable && bitmap != null) {
            return bitmap
        }
        // Drawables without a fixed size report -1, so each side is raised to at least 1; a
        // ColorDrawable, for example, becomes a 1×1 bitmap.
        val width = intrinsicWidth.coerceAtLeast(1)
        val height = intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // setBounds changes this drawable's own bounds before it draws into the new canvas.
        setBounds(0, 0, width, height)
        draw(canvas)
        return bitmap
    }

    // --- Layout functions ---

    /**
     * Randomizes the image shown in the overlay_image ImageView from the predefined list.
     */
    private fun randomizeOverlayImage(overlayImage: ImageView) {
        // Picks uniformly from the eight images, so the same image can come up twice in a row.
        val randomIndex = Random.nextInt(imageResources.size)
        overlayImage.setImageResource(imageResources[randomIndex])
    }

    private fun hideFloatingWatchPanel() {
        // The slide distance is 20 dp converted to pixels.
        val offset = resources.displayMetrics.density * 20f
        if (rewardedAd != null) {
            binding.floatingWatchPanel.animate()
                .translationY(offset)
                .setDuration(800)
                .setInterpolator(DecelerateInterpolator())
                .start()
            binding.floatingWatchPanel.visibility = View.GONE
        }
    }

    private fun hideView(view: View, clickedView: View) {
        // Sliding down by the full screen height moves the view completely off screen; it is set
        // to GONE only when the 200 ms animation ends.
        val screenHeight = resources.displayMetrics.heightPixels
        view.animate()
            .translationY(screenHeight.toFloat())
            .setDuration(200)
            .setInterpolator(AccelerateInterpolator(2f))
            .withEndAction { view.visibility = View.GONE }
            .start()
        // In touch mode, requestFocus succeeds only on views that are focusable in touch mode, so
        // that flag is set first.
        clickedView.isFocusableInTouchMode = true
        clickedView.requestFocus()
    }

    private fun showCoinsToast() {
        Toast.makeText(
            this,
            "Watch ads to earn gold coins.",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun enableAdsFromDialog(dialog: AlertDialog) {
        // Saves the choice before dismissing the dialog; the same order is used for disabling.
        saveAdPreference(true)
        dialog.dismiss()
    }

    private fun disableAdsFromDialog(dialog: AlertDialog) {
        saveAdPreference(false)
        dialog.dismiss()
    }

    private fun saveAdPreference(enabled: Boolean) {
        val prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        // The edit block applies asynchronously, but SharedPreferences updates its in-memory
        // values right away, so the read just below already returns the new value.
        prefs.edit {
            putBoolean("ad_enabled", enabled)
        }
        AppConstants.isAdEnabled = prefs.getBoolean("ad_enabled", true)
    }

    // --- Ad Core Logic ---

    private fun startAdCheckTimer() {
        // Schedules a Timer task that fires at once and then every 500 ms on the Timer's thread,
        // moving each check onto the UI thread. If an ad loads at 1.2 s, it is shown on the 1.5 s
        // tick; after 10 s without one, the timer stops.
        val startTime = System.currentTimeMillis()
        var hasTimedOut = false

        adCheckTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        // hasTimedOut is a captured local, so checks already queued on the UI
                        // thread exit once the timeout has been handled.
                        if (hasTimedOut) return@runOnUiThread

                        if (System.currentTimeMillis() - startTime > adCheckTimeout) {
                            // The timer is stopped before the flag is set, so no further ticks are
                            // scheduled.
                            stopAdCheckTimer()
                            hasTimedOut = true
                            performTimeoutAction()
                            return@runOnUiThread
                        }

                        // A shown ad credits coins and ends the polling, so at most one ad is
                        // shown per timer.
                        if (tryShowAd()) {
                            updateUserCoins()
                            stopAdCheckTimer()
                        }
                    }
                }
            }, 0, adCheckInterval)
        }
    }

    /**
     * cancel stops future runs, purge drops the cancelled tasks, and clearing the field makes a
     * repeated call do nothing.
     */
    private fun stopAdCheckTimer() {
        adCheckTimer?.apply {
            cancel()
            purge()
        }
        adCheckTimer = null
    }

    /**
     * Returns true only when AdHelper reports a loaded app-open ad and has been asked to show it.
     */
    private fun tryShowAd(): Boolean {
        val adHelper = AdHelper
        if (adHelper.isAppOpenAdLoadedOK()) {
            adHelper.showAppOpenAd(this)
            return true
        }
        return false
    }

    private fun updateIconState(enabled: Boolean, toastMessage: String? = null) {
        // A toast appears only when a message is given, and it is posted to the UI thread.
        runOnUiThread {
            toastMessage?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
