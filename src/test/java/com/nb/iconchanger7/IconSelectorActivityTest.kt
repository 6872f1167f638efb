/*
 * Checks IconSelectorActivity, launched through its newIntent for an AppInfo, which shows a grid
 * of alternate icons and pins a launcher shortcut when one is tapped. start() builds the activity
 * for a package name, and tapIcon waits for the grid's two cells before sending an item click at a
 * position. Whether the pin succeeds depends on the package manager knowing a launcher activity
 * for that package, which only the pinning test registers.
 */
package com.nb.iconchanger7

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.widget.GridView
import android.widget.ImageView
import com.nb.iconchanger7.model.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IconSelectorActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only the package name varies between tests; the other AppInfo fields are fixed.
     */
    private fun start(pkg: String) = Robolectric.buildActivity(
        IconSelectorActivity::class.java,
        IconSelectorActivity.newIntent(app, AppInfo(pkg, "Target", null, false))
    ).setup().get()

    private fun tapIcon(activity: IconSelectorActivity, pos: Int) {
        val grid = activity.findViewById<GridView>(R.id.iconGrid)
        // Two children means both alternates are laid out; clicking earlier would find no child at
        // pos.
        waitUntil { grid.childCount == 2 }
        // performItemClick goes through the grid's OnItemClickListener, so the selector must
        // handle taps there and not on the cell views.
        grid.performItemClick(grid.getChildAt(pos), pos, pos.toLong())
    }

    @Test
    fun gridShowsTheAlternatesInOrder() {
        val grid = start("com.example.target").findViewById<GridView>(R.id.iconGrid)
        waitUntil { grid.childCount == 2 }
        val shown = (0..1).map {
            // createdFromResId gives the drawable resource each cell image came from, so both
            // identity and order are checked.
            shadowOf(grid.getChildAt(it).findViewById<ImageView>(R.id.iconImage).drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.ic_alternate1, R.drawable.ic_alternate2), shown)
    }

    @Test
    fun tapPinsShortcutWithThatIconAndToasts() {
        val pkg = "com.example.target"
        // The shortcut must launch the app's launcher activity, so one is registered with MAIN and
        // LAUNCHER for the package.
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            })
        }
        val activity = start(pkg)
        tapIcon(activity, 1)

        val pinned = activity.getSystemService(ShortcutManager::class.java).pinnedShortcuts
        // Exactly one pinned shortcut, with the same shortcut_ plus package id that the icon list
        // screen uses.
        assertEquals(listOf("shortcut_$pkg"), pinned.map { it.id })
        assertEquals(main, pinned[0].intent?.component)
        // The success toast is matched by its exact text.
        assertEquals("快捷方式创建成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tapForAppNotInstalledToastsFailureAndPinsNothing() {
        // Nothing is registered for this package, so no launch activity can be found for it.
        val activity = start("com.example.missing")
        tapIcon(activity, 0)

        // Only the start of the failure toast is fixed; the rest is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("创建失败"))
        assertTrue(activity.getSystemService(ShortcutManager::class.java).pinnedShortcuts.isEmpty())
    }

    @Test
    fun backFinishes() {
        val activity = start("com.example.target")
        activity.findViewById<ImageView>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
