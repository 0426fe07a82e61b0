package ru.talnozo.tracker.kraken.api.usecase.storage

import kotlinx.coroutines.flow.Flow

/**
 * Emitted values are nullable, so collectors must handle a null value for the key.
 */
interface ICanGetStorageEntryValueByKey {
    suspend fun getStorageEntryValueByKey(key: String): Flow<String?>
}
