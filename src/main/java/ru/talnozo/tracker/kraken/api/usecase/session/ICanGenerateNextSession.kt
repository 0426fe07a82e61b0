/*
 * Suspending contract that moves to the next session, with no arguments or result.
 */
package ru.talnozo.tracker.kraken.api.usecase.session

interface ICanGenerateNextSession {
    suspend fun generateNextSession()
}
