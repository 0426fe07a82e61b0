/*
 * Declares a suspending call returning a Flow of string-to-string maps.
 */
package ru.talnozo.tracker.kraken.api.usecase.storage

import kotlinx.coroutines.flow.Flow

interface ICanReadStorage {
    suspend fun readStorage(): Flow<Map<String, String>>
}
