package ru.talnozo.tracker.kraken.api.usecase.id

/**
 * Suspends. Returns null when no publisher id is set.
 */
interface ICanGetPublisherId {
    suspend fun getPublisherId(): String?
}
