package ru.talnozo.tracker.kraken.api.usecase.settings

/**
 * Nullable return type: null means no hash.
 */
interface ICanGetEmailHash {
    suspend fun getEmailHash(): String?
}
