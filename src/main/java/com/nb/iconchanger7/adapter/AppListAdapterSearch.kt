/*
 * Shows a searchable list of apps in a RecyclerView, keeping the full list in apps and the shown
 * rows in filteredApps, which only publishResults replaces. The filter matches the query against
 * name and package through appsMatching, then DiffUtil turns the change into row updates. Each
 * row's icon comes from the AppInfo itself, else from iconCache, else from a background
 * PackageManager load that fills the cache and updates the row if it still shows that package. A
 * row click hands the app to onItemClick, with a cached icon attached when the app carries none.
 */
package com.nb.iconchanger7.adapter

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.nb.iconchanger7.R
import com.nb.iconchanger7.model.AppInfo
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListAdapterSearch(
    private var apps: List<AppInfo>,
    private val onItemClick: (AppInfo) -> Unit,
    private val packageManager: PackageManager,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<AppListAdapterSearch.ViewHolder>(), Filterable {

    /**
     * Starts as the full list, so every app shows before any filter runs; getItemCount and
     * onBindViewHolder read only this list.
     */
    private var filteredApps: List<AppInfo> = apps
    /**
     * Keyed by package name. containsKey, not a null check, decides a cache hit. Synchronized, as
     * icon loads on the IO pool write it while rows bind on Main.
     */
    private val iconCache = Collections.synchronizedMap(mutableMapOf<String, Drawable?>())

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val appIcon: ImageView = itemView.findViewById(R.id.appIconSearch)
        private val appName: TextView = itemView.findViewById(R.id.appNameSearch)
        // Set on each bind so a finished icon load can tell whether this recycled row now shows
        // another package.
        private var currentPackageName: String? = null

        // An icon carried in the AppInfo wins over the cache; a cached entry is shown as stored;
        // only a miss shows the default image and starts a load.
        fun bind(app: AppInfo) {
            appName.text = app.name
            currentPackageName = app.packageName

            // Load icon with caching
            when {
                app.icon != null -> {
                    appIcon.setImageDrawable(app.icon)
                }
                iconCache.containsKey(app.packageName) -> {
                    appIcon.setImageDrawable(iconCache[app.packageName])
                }
                else -> {
                    // Load icon asynchronously
                    appIcon.setImageResource(R.drawable.ic_default_folder)
                    // Until a load stores its result, each bind of that package launches another
                    // load.
                    loadIconAsync(app.packageName)
                }
            }
        }

        private fun loadIconAsync(packageName: String) {
            // The icon is cached before the row check, so later binds of this package hit the
            // cache even when this row has moved on.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val icon = packageManager.getApplicationIcon(packageName)
                    iconCache[packageName] = icon

                    // Update UI only if this ViewHolder is still bound to the same package
                    if (currentPackageName == packageName) {
                        // Views may only be touched on the main thread, so the drawable is set
                        // there.
                        withContext(Dispatchers.Main) {
                            appIcon.setImageDrawable(icon)
                        }
                    }
                } catch (e: Exception) {
                    // Keep default icon on error
                }
            }
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        // Reads only apps, never filteredApps, so each query filters the full list rather than
        // narrowing the last result.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = appsMatching(apps, constraint)
            return FilterResults().apply {
                values = filteredList
                count = filteredList.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null results give an empty list, and any value that is not an AppInfo is dropped.
            val newList = (results?.values as? List<*>)?.mapNotNull { it as? AppInfo } ?: emptyList()

            // Use DiffUtil for efficient updates
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = filteredApps.size
                override fun getNewListSize() = newList.size

                // A row keeps its identity by package name; contents compare by AppInfo equality,
                // so a changed name or icon redraws the row in place.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    filteredApps[oldItemPosition].packageName == newList[newItemPosition].packageName

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    filteredApps[oldItemPosition] == newList[newItemPosition]
            })

            // Swapped before dispatch, because the dispatched notifications make RecyclerView read
            // sizes and items from the new list.
            filteredApps = newList
            diffResult.dispatchUpdatesTo(this@AppListAdapterSearch)
        }
    }

    override fun getItemCount(): Int = filteredApps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = filteredApps[position]
        holder.bind(app)
        // Set again on every bind so the listener captures the app now at this position.
        holder.itemView.setOnClickListener { view -> handleItemClick(app, this, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.app_list_item_search, parent, false)
        return ViewHolder(view)
    }

    companion object {
        // The row's click (also ClickListenerSwitch kind 4): a cached icon goes along with the app.
        @JvmStatic
        fun handleItemClick(app: AppInfo, adapter: AppListAdapterSearch, view: View) {
            // An app with no icon whose package is cached goes out as a copy holding the cached
            // icon; an app that has its own icon, or is uncached, goes out unchanged.
            val appToPass = if (app.icon == null && adapter.iconCache.containsKey(app.packageName)) {
                app.copy(icon = adapter.iconCache[app.packageName])
            } else {
                app
            }
            adapter.onItemClick(appToPass)
        }
    }
}

/**
 * The apps whose name or package holds the query, for both app lists' filters.
 */
internal fun appsMatching(apps: List<AppInfo>, constraint: CharSequence?): List<AppInfo> {
    // A null or empty query returns the same list object, so every app matches.
    return if (constraint.isNullOrEmpty()) {
        apps
    } else {
        // Case-insensitive substring match: the query "cam" matches the name "Camera" or any
        // package containing "cam".
        apps.filter { app: AppInfo ->
            app.name.contains(constraint, ignoreCase = true) ||
                    app.packageName.contains(constraint, ignoreCase = true)
        }
    }
}
