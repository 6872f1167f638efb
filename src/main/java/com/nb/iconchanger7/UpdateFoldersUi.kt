/*
 * Shows the folder count as "N contents", submits a copy of actualFolders to the folder grid's
 * FolderIconAdapter, and enables the grid.
 */
package com.nb.iconchanger7

import com.nb.iconchanger7.adapter.FolderIconAdapter
import com.nb.iconchanger7.adapter.FolderInfo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateFoldersUi(
    activity: IconListActivity,
    actualFolders: List<FolderInfo>
) {
    // The text uses activity.folderCount, not the size of actualFolders.
    activity.binding.iconscount.text = "${activity.folderCount} contents"

    (activity.binding.iconGridFolder.adapter as? FolderIconAdapter)?.submitList(actualFolders.toList())
    activity.binding.iconGridFolder.isEnabled = true
}
