/*
 * Binds each FolderInfo to a row item: its name, a preview drawn by showFolderPreview, and a
 * ClickListenerSwitch holding the folder and this adapter. submitList is the only way to change
 * folders.
 */
package com.nb.iconchanger7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nb.iconchanger7.ClickListenerSwitch
import com.nb.iconchanger7.databinding.HomeItemFolderBinding

/**
 * Home's horizontal row of icon packs. Clicks reach onFolderClick only for folders that have
 * finished loading.
 */
class HorizontalFolderAdapter(
    private val context: Context,
    private val onFolderClick: (FolderInfo) -> Unit
) : RecyclerView.Adapter<HorizontalFolderAdapter.ViewHolder>() {

    /**
     * Readable across the module but set only by submitList.
     */
    internal var folders: List<FolderInfo> = emptyList()
        private set

    class ViewHolder(val binding: HomeItemFolderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflated with the context given at construction, not the parent's.
         */
        return ViewHolder(HomeItemFolderBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = folders.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folderInfo = folders[position]
        holder.binding.folderNameHome.text = folderInfo.folderName
        holder.binding.iconImageHome.showFolderPreview(context, folderInfo)
        // Set on each bind so a recycled holder carries its current folder.
        holder.itemView.setOnClickListener(ClickListenerSwitch(6, folderInfo, this))
    }

    /**
     * Replaces the whole list and redraws every item.
     */
    fun submitList(newFolders: List<FolderInfo>) {
        folders = newFolders
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun handleFolderClick(folder: FolderInfo, adapter: HorizontalFolderAdapter, view: View) {
            // Folders that are still loading ignore clicks
            if (!folder.isLoading) {
                adapter.onFolderClick(folder)
            }
        }
    }
}
