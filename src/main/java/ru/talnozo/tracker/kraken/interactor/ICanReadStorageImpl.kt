package ru.talnozo.tracker.kraken.interactor

import kotlinx.coroutines.flow.Flow

import ru.talnozo.tracker.kraken.api.usecase.storage.ICanReadStorage
import ru.talnozo.tracker.kraken.repository.StorageRepository

internal class ICanReadStorageImpl(
    private val storageRepository: StorageRepository,
) : ICanReadStorage {

    /**
     * The whole storage arrives as a Flow of maps.
     */
    override suspend fun readStorage(): Flow<Map<String, String>> = storageRepository.readStorage()
}
