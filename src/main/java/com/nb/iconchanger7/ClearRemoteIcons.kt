/*
 * Empties the activity's remote icons, then redraws the icon grid if its adapter is a
 * RemoteIconAdapter.
 */
package com.nb.iconchanger7

import com.nb.iconchanger7.adapter.RemoteIconAdapter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.clearRemoteIcons(activity: IconListActivity) {
    activity.remoteIcons.clear()
    (activity.binding.iconGrid.adapter as? RemoteIconAdapter)?.notifyDataSetChanged()
}
