package ru.talnozo.tracker.kraken.api.usecase.settings

/**
 * Nullable return type: a missing hash is signalled with null.
 */
interface ICanGetPhoneHash {
    suspend fun getPhoneHash(): String?
}
