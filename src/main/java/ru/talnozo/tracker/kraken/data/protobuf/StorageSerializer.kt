/*
 * Serializes the KeyValueStorage protobuf message for Jetpack DataStore as a length-delimited
 * message, switching to the IO dispatcher for both reading and writing. An IOException in either
 * direction is rethrown as CorruptionException.
 */
package ru.talnozo.tracker.kraken.data.protobuf

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import ru.talnozo.tracker.KeyValueStorage

internal object StorageSerializer : Serializer<KeyValueStorage> {

    /**
     * DataStore returns this value when no stored file exists yet.
     */
    override val defaultValue: KeyValueStorage = KeyValueStorage.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): KeyValueStorage {
        return withContext(Dispatchers.IO + SupervisorJob()) {
            try {
                // Delimited parsing pairs with writeDelimitedTo in writeTo, so the two must change
                // together or stored data will no longer parse.
                return@withContext KeyValueStorage.parseDelimitedFrom(input)
            } catch (ioException: IOException) {
                throw CorruptionException("StorageSerializer.readFrom(): cannot read storage from DataStore", ioException)
            }
        }
    }

    override suspend fun writeTo(t: KeyValueStorage, output: OutputStream) {
        withContext(Dispatchers.IO + SupervisorJob()) {
            try {
                t.writeDelimitedTo(output)
            } catch (ioException: IOException) {
                throw CorruptionException("StorageSerializer.writeTo(): cannot write storage to DataStore", ioException)
            }
        }
    }
}
