/*
 * Robolectric tests of Home's screens: welcome pages, the app grid and its search filter, the
 * icon-pack row, coins, the Europe consent panel, the menu and the location check. Every Home is
 * built through create, which records its controller so tearDown destroys it; start runs the
 * remaining setup steps. install adds launcher apps to the shadow package manager, row and
 * clickFolder bind adapter items by hand so tests can read and tap them without layout, and next
 * reads the intent a tap started. Simulated main-looper time moves through idle.
 */
package com.nb.iconchanger7

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import com.nb.iconchanger7.adapter.AppListAdapter
import com.nb.iconchanger7.adapter.HorizontalFolderAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<HomeActivity>>()

    // Stops each Home's ad check timer, so no tick reaches a later test.
    @After
    fun tearDown() = controllers.forEach { it.destroy() }

    private fun create() = Robolectric.buildActivity(HomeActivity::class.java).also { controllers += it }.create()
    // setup() in its steps, so a test can look at Home between onCreate and the first idle
    private fun start() = create().start().postCreate(null).resume().visible().get()
    /**
     * Takes the next started intent off Robolectric's queue, so each call returns a later one and
     * null when none is left.
     */
    private fun next(a: HomeActivity) = shadowOf(a).nextStartedActivity
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Mode 0 is MODE_PRIVATE, matching how the app opens its preference files.
     */
    private fun prefs(name: String) = app.getSharedPreferences(name, 0)

    /**
     * Registers a package with a label, a red ColorDrawable icon and a main activity with a
     * launcher filter, so launcher queries find it; the ColorDrawable lets a test tell a loaded
     * icon from the default image.
     */
    private fun install(pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.setApplicationIcon(pkg, ColorDrawable(Color.RED))
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    // A grid row as the adapter binds it
    private fun row(a: HomeActivity, i: Int): AppListAdapter.ViewHolder {
        val grid = a.binding.appListRecyclerView
        val adapter = grid.adapter as AppListAdapter
        // A fresh holder bound to position i, not the grid's own row, so this works before any
        // layout pass.
        return adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, i) }
    }

    private fun names(a: HomeActivity) =
        (0 until a.binding.appListRecyclerView.adapter!!.itemCount).map { row(a, it).binding.appName.text.toString() }

    /**
     * The name must already be listed: indexOf gives -1 and binding position -1 throws.
     */
    private fun rowOf(a: HomeActivity, name: String) = row(a, names(a).indexOf(name))

    private fun folders(a: HomeActivity) = (a.binding.iconGridFolder.adapter as HorizontalFolderAdapter).folders

    private fun clickFolder(a: HomeActivity, i: Int) {
        val row = a.binding.iconGridFolder
        val adapter = row.adapter as HorizontalFolderAdapter
        adapter.createViewHolder(row, 0).also { adapter.bindViewHolder(it, i) }.itemView.performClick()
    }

    private fun changes(probe: () -> Any?, act: () -> Unit): Boolean {
        val before = probe()
        // Acts up to 20 times and stops at the first change; with idle(3000) that is at most 60 s
        // of looper time. False means 20 acts left the probe equal.
        return (1..20).any { act(); probe() != before }
    }

    @Test
    fun welcomePageChangesEveryThreeSecondsAndOnTapAndStartSlidesItAway() {
        val b = start().binding
        val shown = { listOf(b.overlayImage.drawable.constantState, b.overlayTitle.text, b.overlayDescription.text) }
        assertTrue(changes(shown) { idle(3000) })
        // A tap on the image must also move to a different page image.
        assertTrue(changes({ b.overlayImage.drawable.constantState }) { b.overlayImage.performClick() })
        b.startButton.performClick()
        // 500 ms lets the slide-away finish before the visibility check.
        idle(500)
        assertEquals(View.GONE, b.welcomePage.visibility)
        // Closed, Home stops changing it
        controllers.removeAt(0).destroy()
        assertFalse(changes(shown) { idle(3000) })
    }

    @Test
    fun appGridListsLauncherAppsWithCountThenIconsAndTapOpensIconList() {
        install("com.example.alpha", "Alpha")
        install("com.example.beta", "Beta")
        val a = start()
        waitUntil { names(a).containsAll(listOf("Alpha", "Beta")) }
        val count = a.binding.appListRecyclerView.adapter!!.itemCount
        // The count text is built from the grid's row count.
        assertEquals(a.getString(R.string.app_count_contents, count), a.binding.appscount.text.toString())
        // The red ColorDrawable from install shows that the icon arrived and replaced the default
        // image.
        waitUntil { rowOf(a, "Alpha").binding.appIcon.drawable is ColorDrawable }

        rowOf(a, "Alpha").itemView.performClick()
        val open = next(a)
        assertEquals(IconListActivity::class.java.name, open.component!!.className)
        assertEquals("com.example.alpha", open.getStringExtra("package_name"))
        assertEquals("Alpha", open.getStringExtra("app_name"))
        assertNotNull(open.getParcelableExtra("app_icon", Bitmap::class.java))
        rowOf(a, "Beta").binding.rightButton.performClick()
        assertEquals(IconSelectorActivity::class.java.name, next(a).component!!.className)

        // The robo circle reloads the list
        install("com.example.gamma", "Gamma")
        a.binding.roboCircle.performClick()
        waitUntil { names(a).contains("Gamma") }
    }

    @Test
    fun searchBoxFiltersByNameOrPackageAndTapOpensSearch() {
        install("com.example.alpha", "Alpha")
        install("com.example.beta", "Beta")
        val a = start()
        waitUntil { names(a).contains("Beta") }
        // "alp" matches a label; "example.beta" below matches only a package name, so both fields
        // are searched.
        a.binding.searchBox.setText("alp")
        waitUntil { names(a) == listOf("Alpha") }
        a.binding.searchBox.setText("example.beta")
        waitUntil { names(a) == listOf("Beta") }
        a.binding.searchBox.performClick()
        assertEquals(SearchActivity::class.java.name, next(a).component!!.className)
    }

    @Test
    fun packsRowShowsSixPlaceholdersThenOneFolderPerServerPack() {
        val c = create()
        // Before start only create has run, and the row already holds six "..." placeholders.
        assertEquals(List(6) { "..." }, folders(c.get()).map { it.folderName })
        val a = c.start().postCreate(null).resume().visible().get()
        // Pack folders on disk, sorted; the row must list exactly these, in this order, with none
        // still loading.
        val packs = File("stubs/server/data").list()!!.sorted()
        waitUntil { folders(a).map { it.folderName } == packs && folders(a).none { it.isLoading } }
        for (f in folders(a)) {
            // The stand-in lists each pack's icons from "1" on
            assertTrue(f.firstIconUrl, f.firstIconUrl.endsWith("/uploads/2022/Free/${f.folderName}/1"))
        }
        // The first pack opens IconListActivity without a preview, named by folder_name.
        clickFolder(a, 0)
        val open = next(a)
        assertEquals(IconListActivity::class.java.name, open.component!!.className)
        assertFalse(open.getBooleanExtra("show_preview", true))
        assertEquals(packs[0], open.getStringExtra("folder_name"))
    }

    @Test
    fun coinsStartAt18AndTheAppOpenAdAdds5() {
        // A fresh ad manager with no ad loaded, whatever earlier tests left
        resetAds()
        val a = start()
        assertEquals("18", a.binding.creditCount.text.toString())
        // Default 0, so reading 18 proves the start wrote the value.
        assertEquals(18, prefs("UserData").getInt("coins", 0))

        AdHelper.loadAllAds(a)
        // 18 plus the app open ad's 5 gives 23, shown and stored.
        waitUntil { a.binding.creditCount.text.toString() == "23" }
        assertEquals(23, prefs("UserData").getInt("coins", 0))
        a.binding.creditContainer.performClick()
        assertEquals("Watch ads to earn gold coins.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun consentForEuropeDeclineClosesAndAgreeHidesThePanel() {
        // Cleared so this Home must decide again; the check below expects "Euro".
        AppConstants.isEuro = null
        val first = start()
        val b = first.binding
        waitUntil { b.privacyPolicyDialog.visibility == View.VISIBLE }
        assertEquals("Euro", AppConstants.isEuro)
        b.privacyPolicyLink.performClick()
        val page = next(first)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.appsite.example/privacy-policy.html", page.getStringExtra("url"))
        b.btnDecline.performClick()
        assertTrue(first.isFinishing)
        // Default true, so false proves the decline was stored.
        assertFalse(prefs("AppPreferences").getBoolean("PrivacyPolicyAccepted", true))

        // A stored decline is not an acceptance: the panel comes back
        val again = start().binding
        waitUntil { again.privacyPolicyDialog.visibility == View.VISIBLE }
        again.btnAgree.performClick()
        assertEquals(View.GONE, again.privacyPolicyDialog.visibility)
        // Default false, so true proves the agreement was stored.
        assertTrue(prefs("AppPreferences").getBoolean("PrivacyPolicyAccepted", false))
    }

    @Test
    fun menuKeepsPopIconsToggleAndOpensShareSettingsAndIcons() {
        val a = start()
        val b = a.binding
        assertEquals(View.VISIBLE, b.popIconsLayout.visibility)
        b.dropdownLayout.performClick()
        assertEquals(View.GONE, b.popIconsLayout.visibility)
        // A new Home also starts hidden, so the toggle is remembered.
        assertEquals(View.GONE, start().binding.popIconsLayout.visibility)

        b.shareButtonAll.performClick()
        assertEquals(Intent.ACTION_CHOOSER, next(a).action)
        b.mineButtonAll.performClick()
        assertEquals(SettingsActivity::class.java.name, next(a).component!!.className)
        b.iconsButtonAll.performClick()
        assertEquals(IconListActivity::class.java.name, next(a).component!!.className)
    }

    @Test
    fun placeholdersIgnoreTaps() {
        // Only onCreate has run: the folder row holds loading placeholders, and neither tap below
        // may start anything.
        val a = create().get()
        assertTrue(folders(a).all { it.isLoading })
        clickFolder(a, 0)
        row(a, 0).itemView.performClick()
        assertNull(next(a))
    }

    @Test
    fun countryOutsideEuropeIsNotEurope() {
        // Port 0 lets the system pick a free port; the socket closes at once so the server can
        // bind it.
        val port = ServerSocket(0).use { it.localPort }
        // The java launcher runs the single source file directly, given the port, country US and
        // the data folder.
        val server = ProcessBuilder("java", "stubs/server/IconServer.java", "$port", "US", "stubs/server/data")
            .redirectErrorStream(true).start()
        val saved = AppConstants.serverBase
        try {
            AppConstants.serverBase = "http://127.0.0.1:$port"
            val checker = HomeActivity.IPLocationChecker(app)
            // Up to 30 s for the server to start and answer US.
            waitUntil(30_000) { checker.getFromIpInfoIo() == "US" }
            // US is outside Europe, so the retried check reports false.
            assertFalse(runBlocking { checker.checkWithRetry() })
        } finally {
            AppConstants.serverBase = saved
            server.destroy()
        }
    }
}
