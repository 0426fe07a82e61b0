package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.storage.ICanAddStorageEntry
import ru.talnozo.tracker.kraken.repository.StorageRepository

class ICanAddStorageEntryImpl(
    private val storageRepository: StorageRepository
) : ICanAddStorageEntry {

    /**
     * The key and value are forwarded unchanged to the repository.
     */
    override suspend fun addStorageEntry(key: String, value: String) {
        storageRepository.addStorageEntry(key, value)
    }
}
