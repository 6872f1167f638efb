package com.nb.iconchanger7

/**
 * Wraps the checker's freegeoip lookup as a plain () -> String? function.
 */
internal class FromFreeGeoIpGetter(private val checker: HomeActivity.IPLocationChecker) : () -> String? {
    override fun invoke() = checker.getFromFreeGeoIp()
}
