package ru.talnozo.tracker.kraken.api.usecase.id

/**
 * Suspending. Returns null when no user id is set, and takes no user argument.
 */
interface ICanGetUserId {
    suspend fun getUserId(): String?
}
