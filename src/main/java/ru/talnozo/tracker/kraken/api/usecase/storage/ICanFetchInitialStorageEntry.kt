/*
 * Declares a suspending call, taking no arguments, that returns a KeyValueStorage.
 */
package ru.talnozo.tracker.kraken.api.usecase.storage

import ru.talnozo.tracker.KeyValueStorage

interface ICanFetchInitialStorageEntry {
    suspend fun fetchInitialStorageEntry(): KeyValueStorage
}
