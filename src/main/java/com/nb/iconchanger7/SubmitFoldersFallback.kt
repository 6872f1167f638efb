/*
 * Submits a copy of actualFolders to the folder grid's FolderIconAdapter and returns it, or
 * returns null and submits nothing when the grid's adapter is of another type.
 */
package com.nb.iconchanger7

import com.nb.iconchanger7.adapter.FolderIconAdapter
import com.nb.iconchanger7.adapter.FolderInfo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.submitFoldersFallback(
    activity: IconListActivity,
    actualFolders: List<FolderInfo>
): FolderIconAdapter? {
    return (activity.binding.iconGridFolder.adapter as? FolderIconAdapter)?.also {
        it.submitList(actualFolders.toList())
    }
}
