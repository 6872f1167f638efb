/*
 * Loads the device's launcher apps in two phases. First it builds a name-sorted list of package
 * name, label and system flag, then shows the count and an icon-less list on the main thread.
 * After that it starts a coroutine on the activity's lifecycleScope that fetches each icon on
 * Dispatchers.Default and pushes it to the adapter by package name, one at a time.
 */
package com.nb.iconchanger7

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.nb.iconchanger7.adapter.AppListAdapter
import com.nb.iconchanger7.model.AppInfo
import com.nb.iconchanger7.model.LightweightAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadAppList(pm: PackageManager, appscount: TextView, activity: HomeActivity, adapter: AppListAdapter) {
    try {
        // Use lightweight data for faster initial load
        val mainIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

        val resolveInfoList = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL)

        // Create lightweight list first for immediate UI update
        val lightweightApps = resolveInfoList.mapNotNull { resolveInfo ->
            try {
                val packageName = resolveInfo.activityInfo.packageName
                val appName = resolveInfo.loadLabel(pm).toString()
                // If the application info lookup fails, the entry is kept and treated as
                // non-system rather than dropped.
                val isSystem = try {
                    (pm.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_SYSTEM) != 0
                } catch (e: Exception) { false }
                LightweightAppInfo(packageName, appName, isSystem)
            } catch (e: Exception) {
                // mapNotNull drops entries whose package or label cannot be read, so appCount can
                // be lower than resolveInfoList.size.
                null
            }
        }.sortedBy { it.name }

        val appCount = lightweightApps.size
        if (appCount == 0) {
            Log.e("loadAppList", "No apps found with MAIN and LAUNCHER intent")
        } else {
            Log.d("loadAppList", "Found $appCount apps")
        }

        // Update UI immediately with app names
        withContext(Dispatchers.Main) {
            appscount.text = activity.resources.getString(R.string.app_count_contents, appCount)

            // Update adapter with basic info for immediate display
            val basicAppList = lightweightApps.map { lightweightApp ->
                AppInfo(
                    packageName = lightweightApp.packageName,
                    name = lightweightApp.name,
                    icon = null,
                    isSystemApp = lightweightApp.isSystemApp
                )
            }
            // Every item still has a null icon here; icons arrive later through updateItem.
            adapter.updateList(basicAppList)

            // Now load icons in background using launch
            activity.lifecycleScope.launch(Dispatchers.Default) {
                lightweightApps.forEachIndexed { index, lightApp ->
                    try {
                        val icon = pm.getApplicationIcon(lightApp.packageName)
                        withContext(Dispatchers.Main) {
                            adapter.updateItem(lightApp.packageName, icon)
                        }

                        // Add small delay between icon loads
                        if (index < 20) { // First 20 icons load with small delay
                            // For example, 100 apps wait 20 × 50 + 80 × 30 = 3400 ms in delays
                            // alone.
                            delay(50) // 50ms delay between icons
                        } else { // Remaining icons load with shorter delay
                            delay(30) // 30ms delay between icons
                        }
                    } catch (e: Exception) {
                        // A failed icon also skips its delay and leaves that item with a null
                        // icon.
                        Log.e("loadAppList", "Failed to load icon for ${lightApp.packageName}: ${e.message}")
                    }
                }
            }
        }

    } catch (e: Exception) {
        // Only the list-building phase reaches this handler, because icon errors are caught per
        // item inside the launched loop.
        Log.e("loadAppList", "Error loading apps: ${e.message}")
        withContext(Dispatchers.Main) {
        }
    }
}
