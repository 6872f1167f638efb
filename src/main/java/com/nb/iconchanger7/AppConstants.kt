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

}
