/*
 * Shows a filterable list of apps whose icons are filled in one app at a time. updateList resets
 * both lists, updateItem copies an icon into both so a later filter keeps it, and the Filter
 * matches against the full list on a worker thread, then swaps filteredApps on the main thread.
 * Each bound row carries a ClickListenerSwitch with its app and this adapter; the companion's
 * handleItemClick hands an app to onItemClick, and loadApps passes this adapter to the top-level
 * loadAppList.
 */
package com.nb.iconchanger7.adapter

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.nb.iconchanger7.ClickListenerSwitch
import com.nb.iconchanger7.HomeActivity
import com.nb.iconchanger7.IconSelectorActivity
import com.nb.iconchanger7.R
import com.nb.iconchanger7.databinding.AppListItemBinding
import com.nb.iconchanger7.loadAppList
import com.nb.iconchanger7.model.AppInfo

/**
 * Home's app grid. apps holds the full list and filteredApps what is shown; icons arrive later
 * through updateItem.
 */
class AppListAdapter(
    private var apps: List<AppInfo>,
    private val onItemClick: (AppInfo) -> Unit,
    packageManager: PackageManager,
    lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<AppListAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the very same list as apps, so nothing is filtered out until a filter publishes.
     */
    private var filteredApps: List<AppInfo> = apps

    class ViewHolder(val binding: AppListItemBinding) : RecyclerView.ViewHolder(binding.root)

    suspend fun loadApps(pm: PackageManager, countView: TextView, activity: HomeActivity) {
        loadAppList(pm, countView, activity, this)
    }

    /**
     * Replaces the whole list; any filter in force is dropped.
     */
    fun updateList(list: List<AppInfo>) {
        apps = list
        filteredApps = list
        notifyDataSetChanged()
    }

    fun updateItem(packageName: String, icon: Drawable) {
        // Every entry with this package gets the icon, in both lists, as a new copy; other entries
        // stay the same objects.
        apps = apps.map { if (it.packageName == packageName) it.copy(icon = icon) else it }
        filteredApps = filteredApps.map { if (it.packageName == packageName) it.copy(icon = icon) else it }
        // -1 when the app is filtered out: then no row is redrawn, and the icon shows once a
        // filter brings the app back, since apps already holds it.
        val position = filteredApps.indexOfFirst { it.packageName == packageName }
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Always filters the full list, never the current rows, so widening a query brings
            // back rows a narrower one dropped.
            val filteredList = appsMatching(apps, constraint)
            return FilterResults().apply {
                values = filteredList
                count = filteredList.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null result or non-AppInfo values give an empty list, so no rows show rather than
            // a crash.
            filteredApps = (results?.values as? List<*>)?.mapNotNull { it as? AppInfo } ?: emptyList()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = filteredApps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = filteredApps[position]
        holder.binding.appName.text = app.name
        // Apps whose icon has not arrived yet show the default image.
        if (app.icon != null) {
            holder.binding.appIcon.setImageDrawable(app.icon)
        } else {
            holder.binding.appIcon.setImageResource(R.drawable.ic_default_folder)
        }
        // A new listener on every bind, so a recycled row reports the app it now shows.
        holder.itemView.setOnClickListener(ClickListenerSwitch(3, app, this))
        // The right button opens the built-in alternate icons for this app.
        holder.binding.rightButton.setOnClickListener { view ->
            view.context.startActivity(IconSelectorActivity.newIntent(view.context, app))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AppListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {
        @JvmStatic
        fun handleItemClick(app: AppInfo, adapter: AppListAdapter, view: View) {
            // A companion object can call its class's private onItemClick.
            adapter.onItemClick(app)
        }
    }
}
