/*
 * Gson model for one remote icon: its file name and URL.
 */
package com.nb.iconchanger7.network

import com.google.gson.annotations.SerializedName

data class RemoteIcon(
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("url")
    val url: String
)
