/*
 * Reads a folder's iconslist.txt under the activity's base URL and builds a FolderInfo whose icon
 * URL points at the first listed name. The index goes back beside the result so callers can put
 * each answer in its slot.
 */
package com.nb.iconchanger7

import com.nb.iconchanger7.adapter.FolderInfo
import com.nb.iconchanger7.network.iconService
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchFolderInfo(
    activity: IconListActivity,
    folder: String,
    index: Int
): Pair<Int, FolderInfo> {
    return try {
        val listUrl = activity.baseUrl + folder + "/iconslist.txt"
        val responseBody = iconService.getIconsList(listUrl)
        val iconsText = responseBody.string()
        // Keeps the trimmed text before the first slash, so "a.png/b.png" gives "a.png".
        val firstName = iconsText.split("/").firstOrNull()?.trim() ?: ""

        val iconUrl = activity.baseUrl + folder + "/" + firstName
        val folderInfo = FolderInfo(folder, iconUrl, false)
        Pair(index, folderInfo)
    } catch (e: Exception) {
        // Any failure still yields a FolderInfo, with an empty icon URL.
        val errorInfo = FolderInfo(folder, "", false)
        Pair(index, errorInfo)
    }
}
