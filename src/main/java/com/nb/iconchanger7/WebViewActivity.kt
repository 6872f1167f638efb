package com.nb.iconchanger7

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class WebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var backButton: TextView

    private fun setupToolbar() {
        backButton.setOnClickListener { finish() }
    }

    /**
     * Everything is off except layout scaling, so pages that need JavaScript or DOM storage will
     * not work here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Configure WebView settings for security
        val settings: WebSettings = webView.getSettings()
        settings.setJavaScriptEnabled(false) // Disable JavaScript for security
        settings.setDomStorageEnabled(false) // Disable DOM storage
        settings.setAllowFileAccess(false) // Disable file access
        settings.setAllowContentAccess(false) // Disable content access
        settings.setLoadWithOverviewMode(true) // Load with overview mode
        settings.setUseWideViewPort(true) // Use wide viewport

        // Set WebViewClient to handle URL loading, especially for Play Store links
        webView.setWebViewClient(object : WebViewClient() {
            private fun handleUrlLoading(view: WebView?, url: String?): Boolean {
                // Check if the URL is a Play Store link
                if (url != null && (url.startsWith("market://") || url.contains("play.google.com"))) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                        // Close this activity once a Play Store link was opened
                        finish()
                    } catch (e: android.content.ActivityNotFoundException) {
                        // If Play Store app is not available, try to load in WebView (might not work well for market:// scheme)
                        view?.loadUrl(url)
                    }
                    return true // URL has been handled
                }
                return false // Let WebView load other URLs
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.setVisibility(View.GONE)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.setVisibility(View.VISIBLE)
            }

            // WebView calls this overload on API 24+ and the deprecated one below on older
            // versions. Both share one handler.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return handleUrlLoading(view, request?.url?.toString())
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrlLoading(view, url)
            }
        })
    }

    private fun viewTopHeightLayout() {
        val statusBarPlaceholder = findViewById<View>(R.id.status_bar_placeholder)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // API 35+ → size the placeholder from the status bar insets
            if (statusBarPlaceholder.isAttachedToWindow) {
                statusBarPlaceholder.sizeToStatusBarInsets()
            } else {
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
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            // Get the height of the status bar from insets
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            // Set the placeholder's height to match the status bar height
            val layoutParams = v.layoutParams
            if (layoutParams.height != statusBarHeight) { // Only update if height has changed
                layoutParams.height = statusBarHeight
                v.layoutParams = layoutParams
                v.visibility = View.VISIBLE // Ensure it's visible
            }
            // Return the insets to allow other views to also process them.
            insets
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        viewTopHeightLayout()
        // These lateinit fields must be assigned before setupWebView() and setupToolbar() use
        // them. Reading one earlier throws UninitializedPropertyAccessException.
        backButton = findViewById(R.id.backButton)
        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.progressBar)

        // Hide the action bar since we have our own toolbar

        supportActionBar?.hide()

        setupWebView()
        setupToolbar()

        // Get URL from intent
        val url = getIntent().getStringExtra("url")

        // With no "url" extra, nothing loads and the back button keeps its text from the layout.
        if (url != null) {
            // A loadUrl() call from code does not go through shouldOverrideUrlLoading. A Play
            // Store URL passed in the intent therefore opens inside the WebView; only links
            // followed from a page are redirected.
            webView.loadUrl(url)
            backButton.setText("")
        }
    }
}
