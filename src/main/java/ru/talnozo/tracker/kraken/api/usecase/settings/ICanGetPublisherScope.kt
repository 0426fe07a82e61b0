package ru.talnozo.tracker.kraken.api.usecase.settings

/**
 * Suspending, so it must be called from a coroutine. Null when no scope is set.
 */
interface ICanGetPublisherScope {
    suspend fun getPublisherScope(): String?
}
