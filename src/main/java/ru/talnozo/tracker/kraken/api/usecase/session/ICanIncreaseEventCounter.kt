/*
 * Suspending contract that increments the event counter and returns nothing.
 */
package ru.talnozo.tracker.kraken.api.usecase.session

interface ICanIncreaseEventCounter {
    suspend fun increaseEventCounter()
}
