package com.nb.iconchanger7

/**
 * Wraps the checker's geoplugin lookup as a plain () -> String? function.
 */
internal class FromGeoPluginGetter(private val checker: HomeActivity.IPLocationChecker) : () -> String? {
    override fun invoke() = checker.getFromGeoPlugin()
}
