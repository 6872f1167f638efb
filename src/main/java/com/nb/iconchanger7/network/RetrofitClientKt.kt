@file:JvmName("RetrofitClientKt")

package com.nb.iconchanger7.network

import com.nb.iconchanger7.AppConstants

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Has its own OkHttpClient with a write timeout, separate from the client in RetrofitClient.
 */
val iconService: IconService by lazy {
    val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    Retrofit.Builder()
        .baseUrl(AppConstants.address("https://iconhost.example/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(IconService::class.java)
}

fun provideIconService() = iconService
