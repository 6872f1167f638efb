/*
 * Hands a copy of actualFolders to the folder grid's FolderIconAdapter and returns that adapter,
 * or returns null without submitting if the grid holds another adapter type.
 */
package com.nb.iconchanger7

import com.nb.iconchanger7.adapter.FolderIconAdapter
import com.nb.iconchanger7.adapter.FolderInfo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.submitFoldersAndReturn(
    activity: IconListActivity,
    actualFolders: List<FolderInfo>
): FolderIconAdapter? {
    return (activity.binding.iconGridFolder.adapter as? FolderIconAdapter)?.also {
        it.submitList(actualFolders.toList())
    }
}
