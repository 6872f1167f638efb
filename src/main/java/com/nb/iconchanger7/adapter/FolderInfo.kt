/*
 * Holds a folder's name, preview icon URL, and parent, favorite and loading flags.
 */
package com.nb.iconchanger7.adapter

data class FolderInfo(
    val folderName: String,
    val firstIconUrl: String,
    val isParentFolder: Boolean = false,
    val isFavoriteFolder: Boolean = false,
    val isLoading: Boolean = false
)
