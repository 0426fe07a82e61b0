package ru.talnozo.tracker.kraken.api.usecase.id

/**
 * Suspending call. The result is a String, non-null by its declared type.
 */
interface ICanGetGaid {
    suspend fun getGaid(): String
}
