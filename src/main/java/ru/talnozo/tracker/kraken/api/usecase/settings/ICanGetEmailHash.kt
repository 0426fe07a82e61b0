package ru.talnozo.tracker.kraken.api.usecase.settings

/**
 * Non-null return type, so implementations cannot return null to mean no hash.
 */
interface ICanGetEmailHash {
    suspend fun getEmailHash(): String
}
