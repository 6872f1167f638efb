/*
 * Reads the status-bar top inset on each inset pass, resizes and shows the view, and sets the
 * welcome page's top margin from it.
 */
package com.nb.iconchanger7

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// Sizes the view to the status bar height and moves the welcome page below it
internal class TopHeightInsetsListener(private val activity:HomeActivity):OnApplyWindowInsetsListener{
    override fun onApplyWindowInsets(v:View,insets:WindowInsetsCompat):WindowInsetsCompat{
        val topHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val layoutParams = v.layoutParams
        // Only a changed height triggers new layout params, so repeated passes with the same inset
        // do nothing.
        if(layoutParams.height != topHeight){
            layoutParams.height = topHeight
            v.layoutParams = layoutParams
            v.visibility = View.VISIBLE
            val welcomeParams = activity.binding.welcomePage.layoutParams as? ViewGroup.MarginLayoutParams
            // For example, a 72-pixel status bar gives an 88-pixel margin.
            welcomeParams?.topMargin = topHeight + 16
            activity.binding.welcomePage.layoutParams = welcomeParams
        }
        return insets
    }
}
