package com.nb.iconchanger7

/**
 * Holds application-wide flags
 */
object AppConstants {
    var isEuro: String? = null
    // 广告是否可用
    @Volatile
    var isAdEnabled: Boolean = true

    // 应用是否位于前台
    @Volatile
    var isNotBackState: Boolean = true  // true 不在后台  false 后台回来

    // Where the servers are: unset keeps the addresses the code names; a base such as
    // http://127.0.0.1:18089 takes every address, its host name kept as the first path part.
    var serverBase: String? = System.getProperty("iconchanger.server")

    fun address(url: String): String = serverBase?.let { "$it/" + url.substringAfter("://") } ?: url

}
