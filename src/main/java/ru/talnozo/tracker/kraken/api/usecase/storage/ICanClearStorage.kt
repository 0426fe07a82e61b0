/*
 * Declares a suspending call with no arguments and no result value.
 */
package ru.talnozo.tracker.kraken.api.usecase.storage

interface ICanClearStorage {
    suspend fun clearStorage()
}
