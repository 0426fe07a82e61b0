package ru.talnozo.tracker.kraken.api.usecase.id

/**
 * Suspending. Returns a non-null String and takes no user argument.
 */
interface ICanGetUserId {
    suspend fun getUserId(): String
}
