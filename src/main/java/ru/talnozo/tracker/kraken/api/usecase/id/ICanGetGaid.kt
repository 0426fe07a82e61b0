package ru.talnozo.tracker.kraken.api.usecase.id

/**
 * Suspending call. The result is null when the advertising id cannot be read.
 */
interface ICanGetGaid {
    suspend fun getGaid(): String?
}
