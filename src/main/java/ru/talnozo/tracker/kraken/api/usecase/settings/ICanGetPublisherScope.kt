package ru.talnozo.tracker.kraken.api.usecase.settings

/**
 * Suspending with a non-null result, so it must be called from a coroutine.
 */
interface ICanGetPublisherScope {
    suspend fun getPublisherScope(): String
}
