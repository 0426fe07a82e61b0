package ru.talnozo.tracker.kraken.api.usecase.storage

import kotlinx.coroutines.flow.Flow

/**
 * Emitted values are never null; a missing key is emitted as an empty string.
 */
interface ICanGetStorageEntryValueByKey {
    suspend fun getStorageEntryValueByKey(key: String): Flow<String>
}
