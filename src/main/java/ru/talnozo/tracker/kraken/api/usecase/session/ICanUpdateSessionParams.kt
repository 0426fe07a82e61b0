/*
 * Suspending contract that refreshes session parameters and returns nothing.
 */
package ru.talnozo.tracker.kraken.api.usecase.session

interface ICanUpdateSessionParams {
    suspend fun updateSessionParams()
}
