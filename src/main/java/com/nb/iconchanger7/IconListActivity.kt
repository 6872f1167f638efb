/*
 * Lets the user browse remote icon packs, pick an icon for an app, frame it in a chosen shape and
 * colour, and pin it as a home-screen shortcut, with coins, rewarded ads and a periodic
 * interstitial alongside. onCreate reads the target app from the intent, wires the views and
 * starts loadFolders, which fills the pack grid. Picking a pack runs loadIconsFromFolder on the IO
 * dispatcher, which swaps the icon list that the grid adapter shares. Tapping an icon loads it
 * into the preview with Glide, and frameShape and currentFrameColor drive both the preview frame
 * and the bitmap that requestPinShortcut hands to the launcher. A Timer ticks every few seconds
 * and, on the UI thread, shows an interstitial at most once per cooldown.
 */
package com.nb.iconchanger7

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.nb.iconchanger7.adapter.FolderIconAdapter
import com.nb.iconchanger7.adapter.FolderInfo
import com.nb.iconchanger7.adapter.RemoteIconAdapter
import com.nb.iconchanger7.databinding.ActivityIconListBinding
import com.nb.iconchanger7.model.UserViewModel
import com.nb.iconchanger7.network.RetrofitClient
import com.nb.iconchanger7.network.iconService
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Frame colours picked at random for the preview background; shuffleFrameColor needs at least two
 * distinct entries so it has another colour to move to.
 */
private val colorPalette = intArrayOf(
    Color.parseColor("#D500F9"), Color.parseColor("#00E676"), Color.parseColor("#F5F5F5"),
    Color.parseColor("#2979FF"), Color.parseColor("#40407a"), Color.parseColor("#706fd3"),
    Color.parseColor("#474787"), Color.parseColor("#f7f1e3"), Color.parseColor("#aaa69d"),
    Color.parseColor("#34ace0"), Color.parseColor("#227093"), Color.parseColor("#218c74"),
    Color.parseColor("#33d9b2"), Color.parseColor("#ffda79"), Color.parseColor("#ccae62"),
    Color.parseColor("#cc8e35"), Color.parseColor("#ffb142"), Color.parseColor("#ff793f"),
    Color.parseColor("#cd6133"), Color.parseColor("#b33939"), Color.parseColor("#651FFF"),
    Color.parseColor("#304FFE"), Color.parseColor("#00BCD4"), Color.parseColor("#795548"),
    Color.parseColor("#37474F"), Color.parseColor("#64DD17"), Color.parseColor("#b33939")
)


/**
 * Top-level, so the chosen colour outlives a single activity instance and a reopened screen starts
 * with the last colour used in the process.
 */
private var currentFrameColor = colorPalette.random()

/**
 * Scales a dp value by the screen density and truncates toward zero; at density 2.75, 12 dp gives
 * 33 px and 72 dp gives 198 px.
 */
fun Int.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Same conversion for fractional dp values, e.g. 0.5 dp at density 3 becomes 1 px after
 * truncation.
 */
fun Float.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Keeps its browse and edit state in plain fields (open pack, selected position, frame shape, ad
 * timer); only the coin balance lives in the ViewModel.
 */
class IconListActivity : AppCompatActivity() {
    /**
     * Set in onCreate; the companion functions and nested listener classes read it, so none of
     * them may run before setContentView.
     */
    lateinit var binding: ActivityIconListBinding

    // Icon files live under <baseUrl><folder>/<name>
    val baseUrl = AppConstants.address(RetrofitClient.ICONS_BASE_PATH)

    /**
     * The icon grid's adapter holds this same list, so it is changed in place.
     */
    val remoteIcons = mutableListOf<RemoteIcon>()
    /**
     * Number of packs in the last successful pack-list response; keeps its old value when a load
     * fails.
     */
    var folderCount = 0

    /**
     * Wall-clock time of the last interstitial; starting at 0 lets the first timer tick pass the
     * cooldown check.
     */
    private var lastAdShownTime = 0L
    /**
     * Minimum gap between interstitials, in milliseconds (one minute).
     */
    private val adCooldownTime = 60000L
    /**
     * Period of the ad check timer in milliseconds; with the cooldown, a due ad shows at most
     * about five seconds late.
     */
    private val adCheckInterval = 5000L
    /**
     * Non-null only while the timer runs; cancelled and cleared in onDestroy.
     */
    private var adCheckTimer: Timer? = null

    // The app whose icon is being changed; null when opened without one (show_preview false)
    private var targetPackage: String? = null
    /**
     * The pack whose icons are loading or shown; the retry dialog reloads this one.
     */
    private var currentFolder = ""
    /**
     * Grid position of the tapped icon, -1 when none, so the first tap at any position counts as
     * later and flips right.
     */
    private var selectedPosition = -1

    // Frame shape behind the preview icon: 0 blank, 1 circle, 2 round rect, 3 large round rect
    private var frameShape = 0

    /**
     * Source of the coin balance shown in the header; rewarded ads add to it.
     */
    private lateinit var userViewModel: UserViewModel

    // Preview flip animators, built on first use
    private val flipLeft by lazy(IconListSupplier(this, 0))
    private val flipRight by lazy(IconListSupplier(this, 1))

    /**
     * One icon in a pack; loadIconsFromFolder fills only id, folderName and name, parsing the id
     * from the name, so url and previewUrl keep their empty defaults.
     */
    data class RemoteIcon(
        val id: Int = 0,
        val folderName: String = "",
        val name: String,
        val url: String = "",
        val previewUrl: String = ""
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIconListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewTopHeightLayout()
        supportActionBar?.hide()

        // Extras from Home's app grid; the Icons buttons pass only show_preview = false, Home's pack
        // row adds folder_name
        targetPackage = intent.getStringExtra("package_name")
        binding.previewAppName.setText(intent.getStringExtra("app_name"))
        intent.getParcelableExtra<Bitmap>("app_icon")?.let { binding.previewIcon.setImageBitmap(it) }
        // Defaults to true, so an intent without the flag shows the preview, shape buttons, name
        // field and OK button.
        val showPreview = intent.getBooleanExtra("show_preview", true)
        listOf(binding.iconPreviewContainer, binding.shapeButtonsContainers, binding.previewAppName,
            binding.editButton, binding.okButton).forEach { it.isVisible = showPreview }
        if (!showPreview) {
            // Without an app there is nothing to preview or pin, so the tip says where to pick one
            binding.tipContentText.text = getString(R.string.iconlist_tip_pick_app)
        }
        // Draws the initial frame from frameShape 0, which leaves the background empty.
        applyFrame()

        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        // Observed with the activity as owner, so balance updates stop once it is destroyed.
        userViewModel.coins.observe(this) { binding.creditCount.text = it.toString() }

        // The same preferences file that openEndPanel reads has_rated from; the rate button's
        // listener gets it so the flag can be stored.
        val prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        binding.backButton.setOnClickListener(IconListClickListener(this, 0))
        binding.okButton.setOnClickListener(IconListClickListener(this, 1))
        binding.floatingWatchPanel.setOnClickListener(IconListClickListener(this, 2))
        binding.creditAddIcon.setOnClickListener(IconListClickListener(this, 3))
        binding.btnBlank.setOnClickListener(IconListClickListener(this, 4))
        binding.previewIcon.setOnClickListener(IconListClickListener(this, 5))
        binding.previewIconBackground.setOnClickListener(IconListClickListener(this, 6))
        binding.btnRateNext.setOnClickListener(IconListClickListener(this, 7))
        binding.editButton.setOnClickListener(IconListClickListener(this, 8))
        binding.rootLayout.setOnClickListener(IconListClickListener(this, 9))
        binding.creditContainer.setOnClickListener(IconListClickListener(this, 10))
        binding.btnRoundRect.setOnClickListener(IconListClickListener(this, 11))
        binding.btnLargeRoundRect.setOnClickListener(IconListClickListener(this, 12))
        binding.btnCircle.setOnClickListener(IconListClickListener(this, 13))
        binding.btnRate.setOnClickListener(ClickListenerSwitch(2, this, prefs))
        // Taps on the dimmed background behind the end panel go nowhere
        binding.overlayBackground.setOnClickListener(SharedClickListener(1))

        // The unchecked casts only verify that each object is a one-argument function; a wrong
        // argument type would fail only when the adapter calls it.
        @Suppress("UNCHECKED_CAST")
        binding.iconGridFolder.adapter = FolderIconAdapter(this, IconListTransform(this, 0) as (FolderInfo) -> Unit)
        @Suppress("UNCHECKED_CAST")
        binding.iconGrid.adapter =
            RemoteIconAdapter(this, remoteIcons, baseUrl, IconListTransform(this, 1) as (Int) -> Unit)
        // Pull-to-refresh reloads the packs and stops the spinner on a timer; the refresh button
        // reloads without touching the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshFolders)
        binding.refreshButton.setOnClickListener { loadFolders() }
        // loadFolders and the folder_name selection each launch their own coroutine, so the pack
        // grid and the icon grid load at the same time.
        loadFolders()
        // A pack tapped in Home's row opens with its icons
        intent.getStringExtra("folder_name")?.let { onFolderSelected(FolderInfo(it, "")) }

        // Posted to run half a second after creation.
        binding.creditContainer.postDelayed(IconListRunnable(this, 1), 500)

        // The banner, the rewarded ad and the check timer are set up only when ads are enabled, so
        // adCheckTimer stays null otherwise.
        if (AppConstants.isAdEnabled) {
            startAdCheckTimer()
            AdManager.getInstance(this).loadBannerAd(binding.adView)
            AdHelper.reloadRewardedAd(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A Timer thread keeps running until cancelled and would go on posting checks to a
        // finished activity.
        adCheckTimer?.cancel()
        adCheckTimer = null
    }

    private fun viewTopHeightLayout() {
        val statusView = binding.statusBarPlaceholder
        // From Android 15 the placeholder is sized to the status bar through window insets once it
        // is attached; on older versions it is removed from layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            statusView.addOnAttachStateChangeListener(TopHeightAttachListener(statusView, this))
        } else {
            statusView.visibility = View.GONE
        }
    }

    /**
     * Loads the pack list, then each pack's preview; the grid stays disabled until all are in.
     */
    private fun loadFolders() {
        // Blocks pack taps while the list holds only placeholders.
        binding.iconGridFolder.isEnabled = false
        lifecycleScope.launch {
            try {
                val apiResponse = withRetry(1) { fetchFoldersResponse() }
                folderCount = apiResponse.packages.size
                // Each pack starts as a loading placeholder, so the grid shows its full size
                // before any preview arrives.
                val folders = apiResponse.packages.map { FolderInfo(it, "", isLoading = true) }.toMutableList()
                submitFoldersAndReturn(this@IconListActivity, folders)

                // All preview requests start at once; each result carries its index so it lands in
                // its own slot.
                val previews = apiResponse.packages.mapIndexed { index, folder ->
                    async { fetchFolderInfo(this@IconListActivity, folder, index) }
                }
                // Results are awaited in list order, so a fast preview late in the list waits
                // behind slower earlier ones; the grid is resubmitted after each one, and a failed
                // request surfaces its exception at await, where the catch shows the error.
                for (preview in previews) {
                    val (index, folderInfo) = preview.await()
                    folders[index] = folderInfo
                    submitFoldersFallback(this@IconListActivity, folders)
                }
                updateFoldersUi(this@IconListActivity, folders)
            } catch (e: Exception) {
                showLoadError(this@IconListActivity, e)
            }
        }
    }

    private fun refreshFolders() {
        loadFolders()
        // The spinner stops after a fixed second, whether or not the packs have loaded.
        binding.swipeRefreshLayout.postDelayed(IconListRunnable(this, 2), 1000)
    }

    /**
     * Records the folder first, so a retry after a failed load targets it.
     */
    private fun onFolderSelected(folder: FolderInfo) = lifecycleScope.launch {
        currentFolder = folder.folderName
        loadIconsFromFolder(false, folder.folderName)
    }

    /**
     * Resets the selection so the next tap flips right, and empties the shared icon list.
     */
    private suspend fun refreshFolderState() = coroutineScope {
        selectedPosition = -1
        clearRemoteIcons(this@IconListActivity)
    }

    /**
     * Called on the main thread from loadIconsFromFolder, since the adapter shares the list being
     * replaced.
     */
    private suspend fun updateIconGrid(icons: List<RemoteIcon>) = coroutineScope {
        replaceRemoteIcons(this@IconListActivity, icons)
    }

    /**
     * Retry forces a reload of currentFolder, clearing the grid first even if it already holds
     * that pack.
     */
    private fun showRetryDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle("Load Error")
            .setMessage(message)
            .setPositiveButton("Retry") { _, _ ->
                lifecycleScope.launch { loadIconsFromFolder(true, currentFolder) }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * For example, from position 5, tapping 2 flips left while tapping 7 or 5 flips right; the new
     * position is stored before the icon is looked up.
     */
    private fun onRemoteIconTapped(position: Int) {
        // A later icon flips the preview right, an earlier one left
        ((if (position < selectedPosition) flipLeft else flipRight) as ObjectAnimator).start()
        selectedPosition = position
        val icon = remoteIcons[position]
        // The icon's path is baseUrl, the folder, a slash and the name: icon "12" in "pack" loads
        // <baseUrl>pack/12.
        onPackageUrlReceived("$baseUrl${icon.folderName}/${icon.name}")
    }

    private fun onPackageUrlReceived(url: String) {
        // Glide ties the request to this activity's lifecycle and replaces any earlier request on
        // the preview view.
        Glide.with(this).load(url).into(binding.previewIcon)
    }

    /**
     * A full 0 to ±360 degree turn about the Y axis in 400 ms, so the icon ends facing the same
     * way; a reused animator restarts from 0 on each start.
     */
    private fun flipPreview(degrees: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(binding.previewIcon, View.ROTATION_Y, 0f, degrees).setDuration(400)

    private fun frameDrawable(): GradientDrawable? {
        // Shapes 1 to 3 get a fresh drawable on each call; 0 or any other value returns null,
        // which clears the image it is set on and skips the frame when the shortcut bitmap is
        // drawn.
        val frame = when (frameShape) {
            1 -> GradientDrawable().apply { shape = GradientDrawable.OVAL }
            2 -> GradientDrawable().apply { cornerRadius = 12.dpToPx(this@IconListActivity).toFloat() }
            3 -> GradientDrawable().apply { cornerRadius = 24.dpToPx(this@IconListActivity).toFloat() }
            else -> return null
        }
        // Every frame takes the current colour, so a colour change shows only after applyFrame
        // redraws.
        frame.setColor(currentFrameColor)
        return frame
    }

    private fun applyFrame() {
        binding.previewIconBackground.setImageDrawable(frameDrawable())
    }

    /**
     * Stores the shape and redraws, so the shortcut bitmap drawn later uses the same shape.
     */
    private fun selectShape(shape: Int) {
        frameShape = shape
        applyFrame()
    }

    /**
     * May pick the colour already shown, unlike shuffleFrameColor.
     */
    private fun randomizeFrameColor() {
        currentFrameColor = colorPalette.random()
        applyFrame()
    }

    /**
     * The filter drops every entry equal to the current colour before picking.
     */
    private fun shuffleFrameColor() {
        // Always moves to another colour
        currentFrameColor = colorPalette.filter { it != currentFrameColor }.random()
        applyFrame()
    }

    /**
     * The frame with the preview icon drawn on it, as the shortcut's icon.
     */
    private fun framedIcon(): Bitmap {
        // For example, at density 3 the bitmap is 216 px square and a framed icon is inset 27 px
        // on each side, leaving 162 px; with no frame the icon fills the whole bitmap.
        val size = 72.dpToPx(this)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        frameDrawable()?.apply {
            setBounds(0, 0, size, size)
            draw(canvas)
        }
        // Without a loaded preview image, only the frame is drawn.
        binding.previewIcon.drawable?.let { icon ->
            val inset = if (frameShape == 0) 0 else size / 8
            // The drawable is the one the preview view shows, so its bounds are saved and put back
            // after drawing into the bitmap.
            val bounds = icon.copyBounds()
            icon.setBounds(inset, inset, size - inset, size - inset)
            icon.draw(canvas)
            icon.bounds = bounds
        }
        return bitmap
    }

    private fun openEndPanel() {
        // Nothing happens when the screen was opened without an app to change.
        val packageName = targetPackage ?: return
        val name = binding.previewAppName.text.toString()
        binding.previewBackgroundOK.setImageDrawable(frameDrawable())
        // A new drawable from its constant state gives the end panel its own instance instead of
        // sharing the preview's; a drawable without one leaves the image empty.
        binding.previewIconOK.setImageDrawable(binding.previewIcon.drawable?.constantState?.newDrawable())
        binding.previewTextOK.text = name
        binding.overlayBackground.isVisible = true
        binding.endContainer.isVisible = true
        // The shortcut uses the name as currently edited in the field, together with the framed
        // bitmap.
        requestPinShortcut(packageName, name, framedIcon())
        // The rate prompt shows only until the user has tapped rate once.
        if (!getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("has_rated", false)) {
            binding.simpleRatePanel.isVisible = true
        }
    }

    /**
     * Asks the launcher for a home-screen shortcut to the app, as ShortcutHelper does for
     * resource icons.
     */
    @Suppress("DEPRECATION")
    private fun requestPinShortcut(packageName: String, name: String, icon: Bitmap) {
        // Apps without a launcher activity get a bare MAIN intent limited to their package
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent().apply {
            setPackage(packageName)
            action = Intent.ACTION_MAIN
        }
        // From Android 8 the ShortcutManager asks the launcher to pin; the id is fixed per
        // package, so repeated pins for one app share an id, and a null manager means no request
        // is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcut = ShortcutInfo.Builder(this, "shortcut_$packageName")
                .setShortLabel(name)
                .setIcon(Icon.createWithBitmap(icon))
                .setIntent(launchIntent)
                .build()
            getSystemService(ShortcutManager::class.java)?.requestPinShortcut(shortcut, null)
        } else {
            // Before Android 8, the launcher install broadcast is sent instead, with duplicate set
            // to false to ask for no second copy.
            sendBroadcast(Intent("com.android.launcher.action.INSTALL_SHORTCUT").apply {
                putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent)
                putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
                putExtra(Intent.EXTRA_SHORTCUT_ICON, icon)
                putExtra("duplicate", false)
            })
        }
    }

    /**
     * Fades the panel out over 200 ms before the end action runs.
     */
    private fun closeRatePanel() {
        binding.simpleRatePanel.animate().alpha(0f).setDuration(200)
            .withEndAction(IconListRunnable(this, 0)).start()
    }

    /**
     * Restores full alpha after hiding, so a panel faded to 0 is opaque when it is next shown.
     */
    private fun hideSimpleRatePanel() {
        binding.simpleRatePanel.isVisible = false
        binding.simpleRatePanel.alpha = 1f
    }

    /**
     * The flag is written before the store is opened, so even a failed launch stops later prompts.
     */
    private fun onRateNowClicked(prefs: SharedPreferences) {
        // Remembered, so the end step no longer asks
        prefs.edit { putBoolean("has_rated", true) }
        // The market scheme needs a store app; without one, the exception falls back to the
        // store's web page in WebViewActivity.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(this, WebViewActivity::class.java)
                .putExtra("url", "https://play.google.com/store/apps/details?id=$packageName"))
        }
        closeRatePanel()
    }

    /**
     * Focuses the name field with the cursor at the end, then posts the keyboard step so it runs
     * after the focus change is handled.
     */
    private fun focusAppNameEdit() {
        val edit = binding.previewAppName
        edit.requestFocus()
        edit.setSelection(edit.text.length)
        edit.post(SoftInputRunnable(edit, 1))
    }

    /**
     * Hides the keyboard using the field's window token, then drops focus from the field.
     */
    private fun hideKeyboardOnTap() {
        getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(binding.previewAppName.windowToken, 0)
        binding.previewAppName.clearFocus()
    }

    private fun onCreditButtonClick() {
        binding.floatingWatchPanel.isVisible = true
    }

    /**
     * Hides the panel and tries a rewarded ad; a reward amount is added to the coins, which the
     * header observer then shows, and the not-ready callback covers an ad that is not loaded.
     */
    private fun hideFloatingWatchPanel() {
        binding.floatingWatchPanel.isVisible = false
        @Suppress("UNCHECKED_CAST")
        AdHelper.showRewardedAd(this, onReward = { userViewModel.addCoins(it) },
            onNotReady = NetworkProvider(0) as () -> Unit)
    }

    private fun showWatchAdsToast() {
        Toast.makeText(this, "Watch ads to earn gold coins.", Toast.LENGTH_SHORT).show()
    }

    private fun wiggleCreditContainer() {
        ObjectAnimator.ofFloat(binding.creditContainer, View.ROTATION, -8f, 8f, -4f, 4f, 0f)
            .setDuration(1000).start()
    }

    private fun startAdCheckTimer() {
        val timer = Timer()
        // The first check runs at once, then every adCheckInterval ms on the timer's own thread.
        timer.schedule(AdCheckTask(this), 0, adCheckInterval)
        adCheckTimer = timer
    }

    /**
     * Static forwards to the activity's private members for code outside the instance; the View
     * arguments are ignored. Shape codes: blank 0, circle 1, round rect 2, large round rect 3.
     */
    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: IconListActivity, view: View) = activity.finish()

        @JvmStatic
        fun openEndPanel(activity: IconListActivity, view: View) = activity.openEndPanel()

        @JvmStatic
        fun hideFloatingWatchPanel(activity: IconListActivity, view: View) = activity.hideFloatingWatchPanel()

        @JvmStatic
        fun onCreditButtonClick(activity: IconListActivity, view: View) = activity.onCreditButtonClick()

        @JvmStatic
        fun resetShapeFrame(activity: IconListActivity, view: View) = activity.selectShape(0)

        @JvmStatic
        fun randomizeFrameColor(activity: IconListActivity, view: View) = activity.randomizeFrameColor()

        @JvmStatic
        fun shuffleFrameColor(activity: IconListActivity, view: View) = activity.shuffleFrameColor()

        @JvmStatic
        fun closeRatePanel(activity: IconListActivity, view: View) = activity.closeRatePanel()

        @JvmStatic
        fun focusAppNameEdit(activity: IconListActivity, view: View) = activity.focusAppNameEdit()

        @JvmStatic
        fun hideKeyboardOnTap(activity: IconListActivity, view: View) = activity.hideKeyboardOnTap()

        @JvmStatic
        fun showWatchAdsToast(activity: IconListActivity, view: View) = activity.showWatchAdsToast()

        @JvmStatic
        fun selectRoundRect(activity: IconListActivity, view: View) = activity.selectShape(2)

        @JvmStatic
        fun selectLargeRoundRect(activity: IconListActivity, view: View) = activity.selectShape(3)

        @JvmStatic
        fun selectCircleShape(activity: IconListActivity, view: View) = activity.selectShape(1)

        @JvmStatic
        fun hideSimpleRatePanel(activity: IconListActivity) = activity.hideSimpleRatePanel()

        @JvmStatic
        fun wiggleCreditContainer(activity: IconListActivity) = activity.wiggleCreditContainer()

        @JvmStatic
        fun stopSwipeRefresh(activity: IconListActivity) {
            activity.binding.swipeRefreshLayout.isRefreshing = false
        }

        /**
         * The animators are returned typed as Any, which is why onRemoteIconTapped casts them
         * back.
         */
        @JvmStatic
        fun flipPreviewLeft(activity: IconListActivity): Any = activity.flipPreview(-360f)

        @JvmStatic
        fun flipPreviewRight(activity: IconListActivity): Any = activity.flipPreview(360f)

        @JvmStatic
        fun noOpAction() {}

        @JvmStatic
        fun onFolderSelected(activity: IconListActivity, folder: FolderInfo): Any = activity.onFolderSelected(folder)

        @JvmStatic
        fun onRemoteIconTapped(activity: IconListActivity, position: Int): Any = activity.onRemoteIconTapped(position)

        @JvmStatic
        fun onPackageUrlReceived(activity: IconListActivity, url: String): Any = activity.onPackageUrlReceived(url)

        /**
         * Same action as onRemoteIconTapped under another name.
         */
        @JvmStatic
        fun onRemoteIconSelected(activity: IconListActivity, position: Int): Any = activity.onRemoteIconTapped(position)

        @JvmStatic
        fun onRateNowClicked(activity: IconListActivity, prefs: SharedPreferences, view: View) =
            activity.onRateNowClicked(prefs)

        @JvmStatic
        fun ignoreClick(view: View) {}

        @JvmStatic
        fun noOpUnit(): Any = Unit

        // AdCheckTask's check, reached from IconListRunnable
        @JvmStatic
        fun runAdCheck(activity: IconListActivity) = AdCheckTask(activity).run()
    }

    /**
     * Runs on the IO dispatcher and switches to Main for each UI change; any failure, including a
     * name that is not a number, ends in the retry dialog.
     */
    private suspend fun loadIconsFromFolder(forceReload: Boolean, folderName: String) = withContext(
        Dispatchers.IO) {
        try {
            // The grid and selection are cleared first only when forced or when no icon from this
            // folder is held; reopening the shown pack keeps it visible until the new list
            // replaces it.
            if (forceReload || remoteIcons.none { it.folderName == folderName }) {
                withContext(Dispatchers.Main) { refreshFolderState() }
            }

            val iconsListUrl = "$baseUrl$folderName/iconslist.txt"
            // The list file sits in the pack's folder as iconslist.txt.
            val iconsText = withRetry(3) { iconService.getIconsList(iconsListUrl).string() }

            // Entries in the list file are separated by '/'
            val names = iconsText.split("/")
                .map { it.trim() }
                .filter { it.isNotBlank() }

            // For example, " 1/2 / 3/" yields names 1, 2 and 3 with ids 1, 2 and 3; a name like
            // "a" throws NumberFormatException here.
            val icons = names.map { RemoteIcon(it.toInt(), folderName, it) }

            // The count text and the list swap happen together on the main thread.
            withContext(Dispatchers.Main) {
                binding.iconscount.text = getString(R.string.icons_count, icons.size)
                updateIconGrid(icons)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                showRetryDialog(e.message ?: "Load Error")
            }
        }
    }

    /**
     * Waits for the placeholder to attach, then installs the insets listener once and removes
     * itself.
     */
    private class TopHeightAttachListener(
        private val target: View,
        private val activity: IconListActivity
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            target.removeOnAttachStateChangeListener(this)
            ViewCompat.setOnApplyWindowInsetsListener(view, TopHeightInsetsListener(activity))
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }

    /**
     * Sets the placeholder height to the status bar's top inset and reveals it with the extra top
     * space; insets are returned unconsumed so other views still receive them.
     */
    private class TopHeightInsetsListener(private val activity: IconListActivity) : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val layoutParams = view.layoutParams
            // Only resize and reveal the spacer when the status bar height changed
            if (layoutParams.height != height) {
                layoutParams.height = height
                view.layoutParams = layoutParams
                view.isVisible = true
                activity.binding.topSpaceExtend.isVisible = true
            }
            return insets
        }
    }

    /**
     * Ticks on the Timer thread; the check and the ad run on the UI thread via runOnUiThread.
     */
    private class AdCheckTask(private val activity: IconListActivity) : TimerTask() {
        override fun run() {
            activity.runOnUiThread {
                if (shouldShowAd(activity)) showAd(activity)
            }
        }

        private companion object {
            /**
             * Due when a full cooldown has passed and the helper reports a loaded ad: after a show
             * at t, a tick at t+55 s fails and one at t+60 s passes.
             */
            fun shouldShowAd(activity: IconListActivity): Boolean {
                val currentTime = System.currentTimeMillis()
                return currentTime - activity.lastAdShownTime >= activity.adCooldownTime &&
                        AdHelper.isAppOpenAdLoadedOK()
            }

            fun showAd(activity: IconListActivity) {
                AdHelper.showInterstitialAd(activity)
                // The timestamp is taken after the show call, so the next cooldown starts from
                // then.
                activity.lastAdShownTime = System.currentTimeMillis()
            }
        }
    }
}
