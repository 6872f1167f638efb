/*
 * Runs a suspending block until it returns, retrying after any Exception with a wait that grows by
 * one second per failure, and rethrows the last exception when the attempts run out.
 */
package com.nb.iconchanger7

import kotlinx.coroutines.delay

// Helper for retry with a linearly increasing delay
internal suspend fun <T> withRetry(maxRetries: Int, block: suspend () -> T): T {
    var attempt = 0
    var lastException: Exception? = null
    // maxRetries counts extra attempts: with 1 the block runs at most twice. After failure 1
    // it waits 1000 ms, after failure 2 it waits 2000 ms and then throws. The delay also runs
    // after the final failure.
    while (attempt <= maxRetries) {
        // Throwables that are not Exception, such as Error, escape at once without a retry.
        try {
            return block()
        } catch (e: Exception) {
            lastException = e
            attempt++
            delay(1000L * attempt)
        }
    }
    // Non-null whenever the loop ran at least once, which needs maxRetries to be 0 or more.
    throw lastException!!
}
