/*
 * Retrofit calls: one fetches a folder ApiResponse, and the other fetches any full URL as a raw
 * body.
 */
package com.nb.iconchanger7.network

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

interface IconService {
    @GET("api.php?id=sampleuser")
    suspend fun getFolders(): ApiResponse
    
    @GET
    suspend fun getIconsList(@Url url: String): ResponseBody  // 完整URL路径
}
