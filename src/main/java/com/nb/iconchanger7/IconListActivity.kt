package com.nb.iconchanger7

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.nb.iconchanger7.network.iconService
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
 * Picked once when this file's top-level state is first initialised, so the same frame color holds
 * until something reassigns it.
 */
private var currentFrameColor = colorPalette.random()

/**
 * toInt truncates toward zero, e.g. 1.5 dp at density 1.0 gives 1 px, not 2.
 */
fun Int.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun Float.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    ).toInt()
}

class IconListActivity {
    /**
     * Runs on IO and hops to Main for UI updates; any exception, including a bad icon name, ends
     * in the retry dialog.
     */
    private suspend fun loadIconsFromFolder(forceReload: Boolean, folderName: String) = withContext(
        Dispatchers.IO) {
        try {
            // Folder state is reset only on a forced reload or when no cached icon belongs to this
            // folder yet.
            if (forceReload || remoteIcons.none { it.folderName == folderName }) {
                withContext(Dispatchers.Main) { refreshFolderState() }
            }

            val iconsListUrl = "$baseUrl$folderName/iconslist.txt"
            val iconsText = withRetry(3) { iconService.getIconsList(iconsListUrl).string() }

            // Entries in the list file are separated by '/'
            val names = iconsText.split("/")
                .map { it.trim() }
                .filter { it.isNotBlank() }

            // Every name must parse as an Int, e.g. "1/ 2 //3" gives icons 1, 2, 3; "7a" throws
            // and reaches the catch.
            val icons = names.map { RemoteIcon(it.toInt(), folderName, it) }

            val count = icons.size
            binding.iconscount.text = getString(R.string.icons_count, count)

            withContext(Dispatchers.Main) {
                updateIconGrid(icons)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                showRetryDialog(e.message ?: "Load Error")
            }
        }
    }

    private class TopHeightAttachListener(
        private val target: View,
        private val activity: IconListActivity
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Removed on first attach so the insets listener is installed only once.
            target.removeOnAttachStateChangeListener(this)
            ViewCompat.setOnApplyWindowInsetsListener(view, TopHeightInsetsListener(activity))
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }

    private class TopHeightInsetsListener(private val activity: IconListActivity) : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val layoutParams = v.layoutParams
            // Only resize and reveal the spacer when the status bar height changed
            if (layoutParams.height != height) {
                layoutParams.height = height
                v.layoutParams = layoutParams
                v.isVisible = true
                activity.binding.topSpaceExtend.isVisible = true
            }
            // Insets are passed on unconsumed so other listeners and child views still receive
            // them.
            return insets
        }
    }

    private class AdCheckTask(private val activity: IconListActivity) : TimerTask() {
        override fun run() {
            // TimerTask runs on the Timer's own thread, so the ad check and display are posted to
            // the UI thread.
            activity.runOnUiThread {
                if (shouldShowAd(activity)) showAd(activity)
            }
        }

        private companion object {
            fun shouldShowAd(activity: IconListActivity): Boolean {
                val currentTime = System.currentTimeMillis()
                // With a 60000 ms cooldown and an ad shown at t=0, the next ad is allowed from
                // t=60000 onward.
                return currentTime - activity.lastAdShownTime >= activity.adCooldownTime &&
                        AdHelper.isAppOpenAdLoadedOK()
            }

            fun showAd(activity: IconListActivity) {
                AdHelper.showInterstitialAd(activity)
                // Stamped after showing, so the cooldown counts from this display.
                activity.lastAdShownTime = System.currentTimeMillis()
            }
        }
    }
}
