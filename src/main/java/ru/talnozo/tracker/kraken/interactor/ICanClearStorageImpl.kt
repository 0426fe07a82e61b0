/*
 * Exposes the storage-clearing use case by forwarding it to StorageRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.storage.ICanClearStorage
import ru.talnozo.tracker.kraken.repository.StorageRepository

class ICanClearStorageImpl(
    private val storageRepository: StorageRepository
) : ICanClearStorage {

    /**
     * Suspends until the repository call returns.
     */
    override suspend fun clearStorage() {
        storageRepository.clearStorage()
    }
}
