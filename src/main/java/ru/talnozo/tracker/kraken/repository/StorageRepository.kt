/*
 * Keeps string key-value pairs in a DataStore holding a KeyValueStorage message. Every write goes
 * through updateData, which rebuilds the message from a builder copy of the current one. Every
 * read maps the DataStore's data flow.
 */
package ru.talnozo.tracker.kraken.repository

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.talnozo.tracker.KeyValueStorage
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanAddStorageEntry
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanClearStorage
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanFetchInitialStorageEntry
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanGetStorageEntryValueByKey
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanReadStorage
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanWriteStorage

class StorageRepository(
    private val storageDatastore: DataStore<KeyValueStorage>
) :
    ICanReadStorage,
    ICanWriteStorage,
    ICanAddStorageEntry,
    ICanGetStorageEntryValueByKey,
    ICanClearStorage,
    ICanFetchInitialStorageEntry {

    /**
     * Merges the given entries into the existing map: keys already stored take the new value, and
     * other keys are kept.
     */
    override suspend fun writeStorage(entry: Map<String, String>) {
        storageDatastore.updateData { storage ->
            storage.toBuilder().putAllEntry(entry).build()
        }
    }

    override suspend fun readStorage(): Flow<Map<String, String>> {
        return storageDatastore.data.map { it.entryMap }
    }

    override suspend fun addStorageEntry(key: String, value: String) {
        storageDatastore.updateData { storage ->
            storage.toBuilder().putEntry(key, value).build()
        }
    }

    /**
     * A missing key emits an empty string rather than null, so an absent key and a stored empty
     * value look the same.
     */
    override suspend fun getStorageEntryValueByKey(key: String): Flow<String> {
        return readStorage().map { it[key] ?: "" }
    }

    override suspend fun clearStorage() {
        // The builder's clear() resets every field of the message, not only the entry map.
        storageDatastore.updateData { storage ->
            storage.toBuilder().clear().build()
        }
    }

    override suspend fun fetchInitialStorageEntry(): KeyValueStorage {
        // Suspends until the first stored value arrives and returns that snapshot, ignoring later
        // updates.
        return storageDatastore.data.first()
    }

}
