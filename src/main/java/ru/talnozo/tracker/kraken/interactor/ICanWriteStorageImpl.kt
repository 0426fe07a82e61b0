/*
 * Writes a map of string entries to storage through StorageRepository. The suspending call
 * forwards the map unchanged and returns nothing.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.storage.ICanWriteStorage
import ru.talnozo.tracker.kraken.repository.StorageRepository

internal class ICanWriteStorageImpl(private val storageRepository: StorageRepository) :
    ICanWriteStorage {
    override suspend fun writeStorage(entry: Map<String, String>) {
        storageRepository.writeStorage(entry)
    }
}
