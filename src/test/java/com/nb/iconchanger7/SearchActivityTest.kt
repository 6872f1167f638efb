/*
 * Tests SearchActivity's app list, search box and navigation against three launcher apps installed
 * before every test. start() returns only once the RecyclerView has an adapter, and rows() reads
 * the labels of the rows currently laid out, so checks on rows wait until the laid-out count
 * catches up with the adapter. The labels are chosen so that alphabetical order differs from
 * insertion order, which gives the sort check meaning.
 */
package com.nb.iconchanger7

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * Insertion order gives Zebra, Alpha, Beta while sorted order is Alpha, Beta, Zebra, so a list
     * left in install order fails the sort check.
     */
    private val apps = mapOf("org.zoo.notes" to "Zebra Notes", "org.zoo.cam" to "Alpha Camera", "org.zoo.maps" to "Beta Maps")

    @Before
    fun installApps() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        apps.forEach { (pkg, label) ->
            val component = ComponentName(pkg, "$pkg.Main")
            // nonLocalizedLabel is the label the package manager reports for the activity, and the
            // rows are expected to show it.
            pm.addActivityIfNotPresent(component).nonLocalizedLabel = label
            // The MAIN and LAUNCHER filter makes each app one that a launcher query finds.
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    private fun start() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        .also { a -> waitUntil { a.findViewById<RecyclerView>(R.id.appListRecyclerView).adapter != null } }

    /**
     * Only laid-out children are read, so with more apps than fit on screen this returns fewer
     * rows than the adapter holds.
     */
    private fun SearchActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.appListRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.appNameSearch).text.toString() }
    }

    @Test
    fun listsCountsFiltersAndClears() {
        val activity = start()
        // The count may include other launcher apps the package manager reports, so checks compare
        // against the adapter and not against three.
        val count = activity.findViewById<RecyclerView>(R.id.appListRecyclerView).adapter!!.itemCount
        waitUntil { activity.rows().size == count }
        assertTrue(activity.rows().containsAll(apps.values))
        // Sorting the rows must leave them unchanged, so the list must already be in ascending
        // label order.
        assertEquals(activity.rows(), activity.rows().sorted())
        assertEquals(activity.getString(R.string.app_count_contents, count), activity.findViewById<TextView>(R.id.appscount).text.toString())

        assertEquals("18", activity.findViewById<TextView>(R.id.creditCount).text.toString())

        val box = activity.findViewById<EditText>(R.id.searchBox)
        val keyboard = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        assertFalse(keyboard.isSoftInputVisible)
        box.performClick()
        assertTrue(keyboard.isSoftInputVisible)
        // A partial lower-case query must match inside a label regardless of case: camer keeps
        // only Alpha Camera.
        box.setText("camer")
        waitUntil { activity.rows() == listOf("Alpha Camera") }

        activity.findViewById<View>(R.id.clearButton).performClick()
        assertEquals("", box.text.toString())
        // Clearing must empty the box and bring back the full list.
        waitUntil { activity.rows().size == count }
    }

    @Test
    fun tappedAppOpensIconList() {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.appListRecyclerView)
        waitUntil { activity.rows().contains("Beta Maps") }
        list.getChildAt(activity.rows().indexOf("Beta Maps")).performClick()
        // nextStartedActivity holds the intent the tap started, which must name IconListActivity
        // and carry the package and label under the same extras IconListActivityTest uses.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IconListActivity::class.java.name, started.component!!.className)
        assertEquals("org.zoo.maps", started.getStringExtra("package_name"))
        assertEquals("Beta Maps", started.getStringExtra("app_name"))
    }

    @Test
    fun backFinishes() {
        val activity = start()
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
