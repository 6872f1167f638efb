/*
 * Reports a failed load: the folder grid gets a single "Load error" entry and is enabled, and a
 * short toast shows the exception's message.
 */
package com.nb.iconchanger7

import android.widget.Toast
import com.nb.iconchanger7.adapter.FolderIconAdapter
import com.nb.iconchanger7.adapter.FolderInfo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showLoadError(activity: IconListActivity, e: Exception) {
    // One placeholder replaces whatever folders the grid was showing.
    val errorItems = listOf(FolderInfo("Load error", "", false))
    (activity.binding.iconGridFolder.adapter as? FolderIconAdapter)?.submitList(errorItems.toList())
    // Runs whether or not the adapter cast succeeded.
    activity.binding.iconGridFolder.isEnabled = true
    Toast.makeText(activity, "Load error: ${e.message}", Toast.LENGTH_SHORT).show()
}
