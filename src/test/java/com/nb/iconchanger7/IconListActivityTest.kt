/*
 * Drives IconListActivity under Robolectric through its main flows: the pack grid, the icon grid,
 * the preview, ad-funded coins and the retry dialog. Each test that needs a target app goes
 * through open(), which installs the package in the shadow package manager and then launches with
 * the package_name and app_name extras. Asynchronous loads are awaited with waitUntil, which
 * advances the main looper's clock, so assertions run only once the adapters report their content.
 * The expected packs and icon counts come from the folder listing under stubs/server/data, so
 * changing that folder changes what the first test expects.
 */
package com.nb.iconchanger7

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import androidx.core.view.isVisible
import com.google.android.gms.ads.MobileAds
import com.nb.iconchanger7.adapter.FolderIconAdapter
import com.nb.iconchanger7.adapter.FolderInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IconListActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A relative path, resolved against the working directory; if it does not exist there,
     * data.list() returns null and the !! in the first test throws.
     */
    private val data = File("stubs/server/data")
    private val pkg = "com.example.notes"

    // Opened as Home's app grid opens it, for an installed app
    private fun open(): IconListActivity {
        // The package is installed before the activity is built, so any lookup of pkg during
        // onCreate already finds it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        val intent = Intent(app, IconListActivity::class.java)
            .putExtra("package_name", pkg)
            .putExtra("app_name", "Notes")
        // setup() runs create, start, resume and visible, so the returned activity has its views
        // bound and its first loads started.
        return Robolectric.buildActivity(IconListActivity::class.java, intent).setup().get()
    }

    /**
     * The cast assumes the preview background is a GradientDrawable; any other drawable fails the
     * test here with a ClassCastException.
     */
    private fun frame(a: IconListActivity) = a.binding.previewIconBackground.drawable as GradientDrawable

    @Test
    fun chosenPackIconFramedAndRenamedIsPinnedForTheApp() {
        val a = open()
        val b = a.binding
        val packs = b.iconGridFolder.adapter as FolderIconAdapter
        val names = data.list()!!.sorted()
        // Waits until every pack has arrived and none is still marked loading, so the name check
        // compares final folder names and not entries still loading.
        waitUntil { packs.count == names.size && (0 until packs.count).none { packs.getItem(it).isLoading } }
        // The adapter must list packs in the same ascending order as the sorted folder names; for
        // folders b and a the expected list is a, b.
        assertEquals(names, (0 until packs.count).map { packs.getItem(it).folderName })

        // Choosing a pack fills the icon grid with that pack's files
        val pack = names.last()
        // getView builds a fresh cell and clicks it, so this works only if the click listener is
        // set on the cell inside getView rather than on the grid.
        packs.getView(names.size - 1, null, b.iconGridFolder).performClick()
        val icons = b.iconGrid.adapter
        waitUntil { icons.count > 0 }
        // One grid cell per file in the chosen pack's folder.
        assertEquals(File(data, pack).list()!!.size, icons.count)
        // The counter must be icons_count formatted with that same number, so a grid of 12 icons
        // shows icons_count filled with 12.
        assertEquals(a.getString(R.string.icons_count, icons.count), b.iconscount.text.toString())

        // Tapping an icon loads it into the preview
        val before = b.previewIcon.drawable
        // Position 1 needs the last pack to hold at least two files, and the wait requires a new
        // BitmapDrawable, not the drawable shown before.
        icons.getView(1, null, b.iconGrid).performClick()
        waitUntil { b.previewIcon.drawable.let { it is BitmapDrawable && it !== before } }

        b.btnCircle.performClick()
        assertEquals(GradientDrawable.OVAL, frame(a).shape)
        // color is the frame's ColorStateList; its default colour before and after tapping the
        // frame must differ, so the tap changes the frame colour.
        val colour = frame(a).color!!.defaultColor
        b.previewIconBackground.performClick()
        assertNotEquals(colour, frame(a).color!!.defaultColor)

        // Edit must move focus into the name field so the new label can be typed at once.
        b.editButton.performClick()
        assertTrue(b.previewAppName.hasFocus())
        b.previewAppName.setText("My Notes")

        // The pinned id is shortcut_ plus the package, here shortcut_com.example.notes, and
        // exactly one shortcut must be pinned, with the edited label and an intent aimed at the
        // package.
        b.okButton.performClick()
        val pinned = a.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("shortcut_$pkg", pinned.id)
        assertEquals("My Notes", pinned.shortLabel)
        assertEquals(pkg, pinned.intent!!.`package`)
        // After pinning, the end container shows and repeats the label chosen above.
        assertTrue(b.endContainer.isVisible)
        assertEquals("My Notes", b.previewTextOK.text.toString())
    }

    @Test
    fun packTappedOnHomeOpensWithItsIcons() {
        // No app is installed or named here, so the grid must load from folder_name alone.
        val intent = Intent(app, IconListActivity::class.java)
            .putExtra("show_preview", false)
            .putExtra("folder_name", "robots")
        val icons = Robolectric.buildActivity(IconListActivity::class.java, intent).setup().get().binding.iconGrid.adapter
        // A count that never matches shows up as the AssertionError that waitUntil throws on
        // timeout.
        waitUntil { icons.count == File(data, "robots").list()!!.size }
    }

    @Test
    fun watchPanelShowsTheRewardedAdAndAddsItsCoins() {
        // Ad state lives in process singletons, so it is reset before the activity is built and
        // starts its own ad loads.
        resetAds()
        val a = open()
        val b = a.binding
        // Mode 0 is MODE_PRIVATE; the coins key here is where earned coins must be stored.
        val coins = app.getSharedPreferences("UserData", 0)
        // start is read only once the credit text is filled and a rewarded ad is ready, so the
        // panel tap below has an ad to show.
        waitUntil { b.creditCount.text.isNotEmpty() && AdHelper.isRewardedReady(a) }
        val start = b.creditCount.text.toString().toInt()
        // An ad closed before its reward adds nothing, and the next one still loads
        MobileAds.setRewardsSkipped(true)
        b.creditAddIcon.performClick()
        b.floatingWatchPanel.performClick()
        // Reset right after the tap, because the stub reads the flag when the ad is presented, not
        // when its posted callbacks run.
        MobileAds.setRewardsSkipped(false)
        waitUntil { AdHelper.isRewardedReady(a) }
        assertEquals("$start", b.creditCount.text.toString())
        // Each tap shows a rewarded ad, and its closing loads the next one
        for (watched in 1..2) {
            b.creditAddIcon.performClick()
            // The add icon must reveal the watch panel, and it is the panel's tap that shows the
            // ad.
            assertTrue(b.floatingWatchPanel.isVisible)
            b.floatingWatchPanel.performClick()
            waitUntil { b.creditCount.text.toString() == "${start + 10 * watched}" }
            assertEquals(start + 10 * watched, coins.getInt("coins", 0))
        }
    }

    @Test
    fun packWhoseListFailsShowsRetryDialog() {
        val a = open()
        val packs = a.binding.iconGridFolder.adapter as FolderIconAdapter
        // Replacing the list with a single pack whose name has no folder makes loading that pack's
        // icon list fail.
        packs.submitList(listOf(FolderInfo("no-such-pack", "")))
        packs.getView(0, null, a.binding.iconGridFolder).performClick()
        // Three retries with growing pauses come first
        waitUntil(20_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No icons reach the grid when every attempt fails.
        assertEquals(0, a.binding.iconGrid.adapter.count)
    }
}
