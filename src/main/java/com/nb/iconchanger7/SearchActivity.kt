/*
 * Lists the device's launcher apps, filters them as the user types and opens the icon list for the
 * chosen app. onCreate inflates the binding, shows the stored coins, wires the controls and then
 * calls loadAppList, which builds the list on a background dispatcher and, back on the main
 * thread, shows the count and installs an AppListAdapterSearch. The text watcher filters only once
 * that adapter is in place. openIconList, reached through the companion's onAppSelected, starts
 * IconListActivity with the app's package, name and icon bitmap.
 */
package com.nb.iconchanger7

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.initialization.InitializationStatus
import com.nb.iconchanger7.adapter.AppListAdapterSearch
import com.nb.iconchanger7.databinding.ActivitySearchsBinding
import com.nb.iconchanger7.model.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchsBinding

    companion object {
        @JvmStatic
        fun onAppSelected(activity: SearchActivity, app: AppInfo): Any = activity.openIconList(app)

        // The screen does no ad work of its own; a status that reaches it goes where the app's
        // other initializer callback sends it.
        @JvmStatic
        fun onInitialized(activity: SearchActivity, status: InitializationStatus) = AdHelper.onInitialized(activity, status)

        @JvmStatic
        fun onSearchClick(view: View) {
            // Focus is requested before SoftInputRunnable runs, and run is called directly, so
            // both happen at once on the calling thread.
            view.requestFocus()
            SoftInputRunnable(view, 1).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // --- Hide the native action bar ---
        supportActionBar?.hide()

        // Shows the stored coin count, or 18 when UserData holds no coins value yet.
        binding.creditCount.text = getCoins().toString()
        binding.appListRecyclerView.layoutManager = LinearLayoutManager(this)

        binding.backButton.setOnClickListener { finish() }
        binding.clearButton.setOnClickListener { binding.searchBox.setText("") }
        binding.searchBox.setOnClickListener(SharedClickListener(2))

        // Real-time filter apps
        binding.searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Nothing happens until the app list has loaded.
                (binding.appListRecyclerView.adapter as? AppListAdapterSearch)?.filter?.filter(s.toString())
            }
        })

        loadAppList()
    }

    /**
     * Launcher apps by label, as loadAppList finds them; the adapter loads the icons itself.
     */
    private fun loadAppList() {
        // lifecycleScope cancels this job when the activity is destroyed, and the code after
        // withContext runs back on the main thread, where views may be touched.
        lifecycleScope.launch {
            val apps = withContext(Dispatchers.Default) {
                val mainIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                // One AppInfo per launcher activity, not per package, so an app with two launcher
                // activities is listed twice. sortedBy compares names case-sensitively: "Zeta"
                // sorts before "alpha" because uppercase letters order first.
                packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL).map {
                    AppInfo(
                        it.activityInfo.packageName,
                        it.loadLabel(packageManager).toString(),
                        null,
                        (it.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    )
                }.sortedBy { it.name }
            }
            // The count is the full list's size; this class sets it only here, so filtering does
            // not change it.
            binding.appscount.text = resources.getString(R.string.app_count_contents, apps.size)
            // Setting the adapter last is what enables filtering: text typed before this point is
            // applied only at the next change.
            binding.appListRecyclerView.adapter = AppListAdapterSearch(
                apps,
                SwitchedFunction1(this@SearchActivity, 2) as (AppInfo) -> Unit,
                packageManager,
                lifecycleScope
            )
        }
    }

    private fun openIconList(app: AppInfo) {
        val intent = Intent(this, IconListActivity::class.java).apply {
            putExtra("package_name", app.packageName)
            putExtra("app_name", app.name)
            putExtra("app_icon", app.icon?.toBitmap())
        }
        startActivity(intent)
    }

    private fun getCoins(): Int =
        getSharedPreferences("UserData", Context.MODE_PRIVATE).getInt("coins", 18)
}
