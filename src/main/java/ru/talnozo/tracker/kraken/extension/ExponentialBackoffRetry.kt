/*
 * Retries a suspending block with growing waits and returns its first success, and each failed
 * attempt but the last goes to errorBlock.
 */
package ru.talnozo.tracker.kraken.extension

import kotlinx.coroutines.delay

internal suspend fun <Type, Error> exponentialBackOffRetry(
    maxRetries: Int = Int.MAX_VALUE,
    initialDelayMilliseconds: Long = 100,
    maxDelayMilliseconds: Long = 1800000,
    exponentialFactor: Double = 3.0,
    executeBlock: suspend () -> Type,
    errorBlock: suspend (Exception) -> Error
): Type {
    var currentDelay = initialDelayMilliseconds
    // Makes maxRetries - 1 guarded attempts, so a value of 1 or less goes straight to the final
    // one.
    repeat(maxRetries - 1) {
        try {
            return executeBlock()
        } catch (exception: Exception) {
            errorBlock(exception)
        }
        delay(currentDelay)
        // With the defaults the waits are 100, 300 and 900 ms and so on, capped at 1800000.
        currentDelay = (currentDelay * exponentialFactor).toLong().coerceAtMost(maxDelayMilliseconds)
    }
    // Last attempt: any exception is propagated to the caller
    return executeBlock()
}
