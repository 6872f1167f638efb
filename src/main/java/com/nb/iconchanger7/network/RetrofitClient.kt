/*
 * Builds Retrofit clients on first use. The object lazily shares one OkHttpClient and one Retrofit
 * to create IconApiService. A separate top-level lazy builds IconService with its own client. Both
 * use AppConstants.address of BASE_URL as the base URL. getRemoteIcons maps fetched icons into
 * IconListActivity.RemoteIcon and turns any exception into a logged empty list.
 */
package com.nb.iconchanger7.network

import android.content.ContentValues.TAG
import android.util.Log

import com.nb.iconchanger7.AppConstants
import com.nb.iconchanger7.IconListActivity

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Created on first use, with 30 second connect and read timeouts.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The Gson converter parses JSON bodies into the DTO types; first access here also builds
     * okHttpClient.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AppConstants.address(BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The log line runs only once, when the lazy proxy is first created.
     */
    val iconApi: IconApiService by lazy {
        retrofit.create(IconApiService::class.java).also {
            Log.d(TAG, "IconApiService created")
        }
    }

    /**
     * JvmStatic lets Java callers reach these accessors as static methods.
     */
    @JvmStatic
    fun provideOkHttpClient() = okHttpClient

    @JvmStatic
    fun provideRetrofit() = retrofit

    @JvmStatic
    fun provideIconApi() = iconApi

    suspend fun getRemoteIcons(): List<IconListActivity.RemoteIcon> {
        return try {
            // Only fileName is kept; url and previewUrl are left empty, so callers get names
            // without addresses.
            iconApi.getIcons().map { iconDTO ->
                IconListActivity.RemoteIcon(
                    name = iconDTO.fileName,
                    url = "",
                    previewUrl = ""
                ).also { Log.v(TAG, "Convert icon: ${iconDTO.fileName}") }
            }
        } catch (e: Exception) {
            // Logs the exception class, message and full stack trace in one entry.
            Log.e(
                TAG,
                """
                !!! Load error !!!
                Runtime Exceptions: ${e.javaClass.name}
                Exceptions Information: ${e.message}
                StackTrace: ${e.stackTraceToString()}
            """.trimIndent()
            )
            // Network and parse failures both end as an empty list, which looks the same as having
            // no icons.
            emptyList()
        }
    }

    const val BASE_URL = "https://iconhost.example/"
    const val ICONS_BASE_PATH = "https://iconhost.example/uploads/2022/Free/"
}

/**
 * Uses its own OkHttpClient, separate from RetrofitClient's, and adds a 30 second write timeout.
 */
val iconService: IconService by lazy {
    val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    Retrofit.Builder()
        .baseUrl(AppConstants.address(RetrofitClient.BASE_URL))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(IconService::class.java)
}

/**
 * Returns the same lazily built instance on every call.
 */
fun provideIconService() = iconService
