package ru.talnozo.tracker.kraken.api.usecase.settings

/**
 * Non-null return type, so an implementation cannot signal a missing hash with null.
 */
interface ICanGetPhoneHash {
    suspend fun getPhoneHash(): String
}
