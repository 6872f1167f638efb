/*
 * Loads each grid icon with Glide from baseUrl followed by folderName, a slash and name, showing a
 * placeholder while loading and an error image on failure; a tap reports the item's position.
 */
package com.nb.iconchanger7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import com.nb.iconchanger7.IconListActivity
import com.nb.iconchanger7.R
import com.nb.iconchanger7.databinding.IconGridItemBinding

/**
 * The icon grid's adapter. icons is the activity's own list; whoever changes it notifies.
 */
class RemoteIconAdapter(
    private val context: Context,
    private val icons: List<IconListActivity.RemoteIcon>,
    private val baseUrl: String,
    private val onIconClick: (Int) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = icons.size
    override fun getItem(position: Int): IconListActivity.RemoteIcon = icons[position]
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { IconGridItemBinding.bind(it) }
            ?: IconGridItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val icon = getItem(position)
        // No separator is added after baseUrl, so it must end with one: base "b/", folder "f" and
        // name "1" give "b/f/1".
        Glide.with(context)
            .load("$baseUrl${icon.folderName}/${icon.name}")
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder_error)
            .into(binding.iconImage)
        // Set on each call, so a reused view reports its current position.
        binding.root.setOnClickListener { onIconClick(position) }
        return binding.root
    }
}
