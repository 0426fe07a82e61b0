/*
 * Declares a suspending call that takes a whole string-to-string map.
 */
package ru.talnozo.tracker.kraken.api.usecase.storage

interface ICanWriteStorage {
    suspend fun writeStorage(entry: Map<String, String>)
}
