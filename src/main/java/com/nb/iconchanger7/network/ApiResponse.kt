/*
 * Gson shape of a reply holding a status string and a package string list.
 */
package com.nb.iconchanger7.network

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("packages")
    val packages: List<String>
)
