package com.nb.iconchanger7

/**
 * Wraps the checker's ipinfo lookup as a plain () -> String? function.
 */
internal class FromIpInfoIoGetter(private val checker: HomeActivity.IPLocationChecker) : () -> String? {
    override fun invoke() = checker.getFromIpInfoIo()
}
