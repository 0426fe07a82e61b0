package ru.talnozo.tracker.kraken.interactor

import kotlinx.coroutines.flow.Flow

import ru.talnozo.tracker.kraken.api.usecase.storage.ICanGetStorageEntryValueByKey
import ru.talnozo.tracker.kraken.repository.StorageRepository

internal class ICanGetStorageEntryValueByKeyImpl(
    private val storageRepository: StorageRepository
) : ICanGetStorageEntryValueByKey {

    /**
     * The key's value is delivered through a Flow, empty when the key is missing; collect it to
     * read.
     */
    override suspend fun getStorageEntryValueByKey(key: String): Flow<String> = storageRepository.getStorageEntryValueByKey(key)
}
