/*
 * Lists folders in a BaseAdapter, where submitList swaps the whole list and redraws every row.
 * Each row shows the folder name and a first-icon preview from showFolderPreview. A click reaches
 * onFolderClick only when the folder is not loading. showFolderPreview is also used outside this
 * adapter.
 */
package com.nb.iconchanger7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.nb.iconchanger7.R

class FolderIconAdapter(
    private val context: Context,
    private val onFolderClick: (FolderInfo) -> Unit
) : BaseAdapter() {

    private var folders: List<FolderInfo> = emptyList()
    override fun getCount(): Int = folders.size
    override fun getItem(position: Int): FolderInfo = folders[position]
    /**
     * Position doubles as the id, so ids do not stay with a folder across submitList calls.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is; rows must come from item_folder, since both lookups
        // below go by its view ids.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false)
        val folderInfo = getItem(position)
        view.findViewById<TextView>(R.id.folderName).text = folderInfo.folderName
        view.findViewById<ImageView>(R.id.iconImage).showFolderPreview(context, folderInfo)
        // Folders that are still loading ignore clicks
        view.setOnClickListener { handleFolderClick(folderInfo, this, it) }
        return view
    }

    fun submitList(newFolders: List<FolderInfo>) {
        folders = newFolders
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun handleFolderClick(folderInfo: FolderInfo, adapter: FolderIconAdapter, view: View) {
            // Checks the FolderInfo captured at bind time, so a folder that has finished loading
            // only becomes clickable after a new submitList redraws it.
            if (!folderInfo.isLoading) {
                adapter.onFolderClick(folderInfo)
            }
        }
    }
}

/**
 * The folder's first icon, for both pack lists.
 */
internal fun ImageView.showFolderPreview(context: Context, folderInfo: FolderInfo) {
    val imageView = this
    // Loading folders and empty URLs both show the default image. Only a non-empty URL goes
    // through Glide; a load still pending for a recycled view is cancelled first.
    Glide.with(context).clear(imageView)
    if (folderInfo.isLoading) {
        imageView.setImageResource(R.drawable.ic_default_folder)
    } else if (folderInfo.firstIconUrl.isNotEmpty()) {
        Glide.with(context)
            .load(folderInfo.firstIconUrl)
            .placeholder(R.drawable.ic_default_folder)
            .error(R.drawable.ic_default_folder)
            .into(imageView)
    } else {
        imageView.setImageResource(R.drawable.ic_default_folder)
    }
}
