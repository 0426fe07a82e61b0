package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.storage.ICanAddStorageEntry
import ru.talnozo.tracker.kraken.repository.StorageRepository

class ICanAddStorageEntryImpl(
    private val storageRepository: StorageRepository
) : ICanAddStorageEntry {

    /**
     * A null key or value is forwarded unchanged. The repository decides how to handle it.
     */
    override suspend fun addStorageEntry(key: String?, value: String?) {
        storageRepository.addStorageEntry(key, value)
    }
}
