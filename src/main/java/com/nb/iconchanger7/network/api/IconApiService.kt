/*
 * Retrofit service that fetches icon code names, either all of them or those of one category
 * placed into the URL path.
 */
package com.nb.iconchanger7.network.api

import retrofit2.http.GET
import retrofit2.http.Path

interface IconApiService {
    // 获取全部图标代号
    @GET("v1/icons")
    suspend fun getIconBaseNames(): List<String>

    // 获取某分类下的图标代号列表
    @GET("v1/icons/{category}")
    suspend fun getIconBaseNamesByCategory(
        @Path("category") category: String
    ): List<String>
}
