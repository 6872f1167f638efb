/*
 * Fetches the folder list from iconService, as a HomeActivity extension and as a top-level
 * function, returning it only when its status is exactly success.
 */
package com.nb.iconchanger7

import com.nb.iconchanger7.network.ApiResponse
import com.nb.iconchanger7.network.iconService

internal suspend fun HomeActivity.fetchFoldersResponse():ApiResponse{
    val response = iconService.getFolders()
    // Any other status becomes an exception naming that status.
    if(response.status != "success"){
        throw Exception("API: ${response.status}")
    }
    return response
}

suspend fun fetchFoldersResponse(): ApiResponse {
    val response = iconService.getFolders()
    if (response.status != "success") {
        throw Exception("API返回状态: ${response.status}")
    }
    return response
}
