package ru.talnozo.tracker.kraken.api.usecase.id

/**
 * Suspends. The returned String is never null by signature.
 */
interface ICanGetPublisherId {
    suspend fun getPublisherId(): String
}
