/*
 * Describes one app: package, display name, optional icon, system flag, optional developer.
 */
package com.nb.iconchanger7.model

import android.graphics.drawable.Drawable

data class AppInfo(
    val packageName: String,
    val name: String,
    val icon: Drawable?,
    val isSystemApp: Boolean,
    val developer: String = ""
)
