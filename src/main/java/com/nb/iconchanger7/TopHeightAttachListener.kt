/*
 * Waits for a window attach, then detaches itself from target and installs TopHeightInsetsListener
 * on the attached view, so inset handling starts only once attached.
 */
package com.nb.iconchanger7

import android.view.View
import androidx.core.view.ViewCompat

internal class TopHeightAttachListener(private val target:View, private val activity:HomeActivity):View.OnAttachStateChangeListener{
    override fun onViewAttachedToWindow(view:View){
        target.removeOnAttachStateChangeListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(view,TopHeightInsetsListener(activity))
    }

    override fun onViewDetachedFromWindow(view:View){}
}
