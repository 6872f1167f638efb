/*
 * BaseAdapter over drawable resource ids: getView reuses convertView through bind when the grid
 * offers one, otherwise inflates a new item, then sets the image for the position.
 */
package com.nb.iconchanger7.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.nb.iconchanger7.databinding.IconGridItemBinding

/**
 * Grid of drawable ids; position n shows icons[n].
 */
class IconAdapter(
    private val context: Context,
    private val icons: List<Int>
) : BaseAdapter() {

    override fun getCount(): Int = icons.size
    override fun getItem(position: Int): Int = icons[position]
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A reused convertView must come from the same item layout, as bind looks up that layout's
        // views.
        val binding = if (convertView != null) IconGridItemBinding.bind(convertView)
        else IconGridItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.iconImage.setImageResource(icons[position])
        return binding.root
    }
}
