/*
 * Declares a suspending call taking one string key and one string value.
 */
package ru.talnozo.tracker.kraken.api.usecase.storage

interface ICanAddStorageEntry {
    suspend fun addStorageEntry(key: String, value: String)
}
