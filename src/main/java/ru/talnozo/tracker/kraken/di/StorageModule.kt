/*
 * Wires the storage stack lazily: a file-backed DataStore of KeyValueStorage feeds a
 * StorageRepository, which feeds the StorageInteractor exposed to the rest of the module. Nothing
 * is built until storageInteractor is first read, and that read needs LibraryModule.application to
 * be set already.
 */
package ru.talnozo.tracker.kraken.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.talnozo.tracker.KeyValueStorage
import ru.talnozo.tracker.kraken.data.protobuf.StorageSerializer
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.repository.StorageRepository

internal object StorageModule {

    /**
     * Lazy keeps one DataStore for this file per process, and DataStore allows only one active
     * instance per file.
     */
    private val storageDatastore by lazy { provideStorageDatastore(applicationContext = LibraryModule.application.applicationContext) }

    private val storageRepository by lazy { provideStorageRepository(datastore = storageDatastore) }

    internal val storageInteractor by lazy { provideStorageInteractor(storageRepository = storageRepository) }

    private fun provideStorageInteractor(storageRepository: StorageRepository): StorageInteractor {
        return StorageInteractor(storageRepository = storageRepository)
    }

    private fun provideStorageRepository(datastore: DataStore<KeyValueStorage>): StorageRepository {
        return StorageRepository(storageDatastore = datastore)
    }

    private fun provideStorageDatastore(applicationContext: Context): DataStore<KeyValueStorage> {
        // The scope runs on IO with a SupervisorJob, so one failing child job does not cancel the
        // whole scope.
        return DataStoreFactory.create(
            serializer = StorageSerializer,
            produceFile = { File(applicationContext.filesDir, "datastore/key_value_storage.pb") },
            corruptionHandler = null,
            migrations = listOf(),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        )
    }

}
