/*
 * Tests WebViewActivity, which loads the url extra and hands store links to a VIEW intent, by
 * calling its WebViewClient directly through the WebView shadow instead of loading real pages. A
 * store link either goes out as an intent and finishes the screen, or loads in place when no
 * activity resolves it, which checkActivities(true) brings about.
 */
package com.nb.iconchanger7

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val page = "https://www.appmaker.example/privacy-policy.html"
    private val store = "market://details?id=com.nb.iconchanger7"

    private fun start() = Robolectric.buildActivity(
        WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("url", page)
    ).setup().get()

    private fun web(activity: WebViewActivity) = activity.findViewById<WebView>(R.id.webView)

    @Test
    fun loadsUrlExtraAndEmptiesBackText() {
        val activity = start()
        assertEquals(page, shadowOf(web(activity)).lastLoadedUrl)
        // The back control must have its text emptied.
        assertEquals("", activity.findViewById<TextView>(R.id.backButton).text.toString())
    }

    @Test
    fun progressBarShownWhilePageLoads() {
        val activity = start()
        val bar = activity.findViewById<ProgressBar>(R.id.progressBar)
        val client = shadowOf(web(activity)).webViewClient
        // Page events are simulated by calling the client's callbacks directly, and the bar must
        // follow them.
        client.onPageStarted(web(activity), page, null)
        assertEquals(View.VISIBLE, bar.visibility)
        client.onPageFinished(web(activity), page)
        assertEquals(View.GONE, bar.visibility)
    }

    @Suppress("DEPRECATION")
    @Test
    fun storeLinkIsHandedToIntentAndOtherLinksStay() {
        val activity = start()
        val client = shadowOf(web(activity)).webViewClient
        // false means the WebView keeps loading the link itself.
        assertFalse(client.shouldOverrideUrlLoading(web(activity), "https://www.appmaker.example/terms.html"))
        assertFalse(activity.isFinishing)

        // true means the client took the link: it is sent as an ACTION_VIEW intent and the screen
        // finishes.
        assertTrue(client.shouldOverrideUrlLoading(web(activity), store))
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(store, sent.dataString)
        assertTrue(activity.isFinishing)
    }

    @Suppress("DEPRECATION")
    @Test
    fun storeLinkWithNoStoreAppLoadsInPlace() {
        val activity = start()
        // Turned on only after start(), so it is the store hand-off that fails to resolve; the
        // client must then load the link in the WebView and keep the screen open.
        shadowOf(app).checkActivities(true)
        assertTrue(shadowOf(web(activity)).webViewClient.shouldOverrideUrlLoading(web(activity), store))
        assertEquals(store, shadowOf(web(activity)).lastLoadedUrl)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backFinishes() {
        val activity = start()
        activity.findViewById<TextView>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
