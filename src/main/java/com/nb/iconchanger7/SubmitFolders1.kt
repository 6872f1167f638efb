/*
 * Hands a fresh copy of the folders to the folder grid's adapter, returning it, or null if it is
 * not HorizontalFolderAdapter.
 */
package com.nb.iconchanger7

import com.nb.iconchanger7.adapter.FolderInfo
import com.nb.iconchanger7.adapter.HorizontalFolderAdapter

internal fun HomeActivity.submitFolders1(actualFolders:List<FolderInfo>):HorizontalFolderAdapter?{
    return (binding.iconGridFolder.adapter as? HorizontalFolderAdapter)?.apply { submitList(actualFolders.toList()) }
}
