/*
 * Loads the initial KeyValueStorage from StorageRepository and hands it back to the caller
 * unchanged.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.KeyValueStorage
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanFetchInitialStorageEntry
import ru.talnozo.tracker.kraken.repository.StorageRepository

class ICanFetchInitialStorageEntryImpl(
    private val storageRepository: StorageRepository
) : ICanFetchInitialStorageEntry{

    /**
     * A suspend function, so it must be called from a coroutine or from another suspend function.
     */
    override suspend fun fetchInitialStorageEntry(): KeyValueStorage {
        return storageRepository.fetchInitialStorageEntry()
    }
}
