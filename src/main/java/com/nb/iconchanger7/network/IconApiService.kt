/*
 * Retrofit endpoint that returns the icon list parsed into RemoteIcon entries.
 */
package com.nb.iconchanger7.network

import retrofit2.http.GET

interface IconApiService {
    @GET("v1/icons")
    suspend fun getIcons(): List<RemoteIcon>
}
