package com.nb.iconchanger7

/**
 * Wraps the checker's ip-api lookup as a plain () -> String? function.
 */
internal class FromIpApiCoGetter(private val checker: HomeActivity.IPLocationChecker) : () -> String? {
    override fun invoke() = checker.getFromIpApiCo()
}
