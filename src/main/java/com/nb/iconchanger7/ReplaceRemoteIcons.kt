/*
 * Replaces the activity's remote icons with newIcons in place, clearing first so no old entries
 * remain, then redraws the grid if it holds a RemoteIconAdapter.
 */
package com.nb.iconchanger7

import com.nb.iconchanger7.adapter.RemoteIconAdapter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.replaceRemoteIcons(
    activity: IconListActivity,
    newIcons: List<IconListActivity.RemoteIcon>
) {
    activity.remoteIcons.clear()
    activity.remoteIcons.addAll(newIcons)

    (activity.binding.iconGrid.adapter as? RemoteIconAdapter)?.notifyDataSetChanged()
}
