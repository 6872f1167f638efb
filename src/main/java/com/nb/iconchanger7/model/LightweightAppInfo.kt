/*
 * Same app fields as AppInfo, minus icon and developer text.
 */
package com.nb.iconchanger7.model

data class LightweightAppInfo(
    val packageName: String,
    val name: String,
    val isSystemApp: Boolean
)
