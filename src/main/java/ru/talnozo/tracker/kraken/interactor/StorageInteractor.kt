/*
 * Bundles six storage use cases into one object through Kotlin interface delegation. Each use case
 * is served by its own implementation, and all of them are built over the same StorageRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.storage.ICanAddStorageEntry
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanClearStorage
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanFetchInitialStorageEntry
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanGetStorageEntryValueByKey
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanReadStorage
import ru.talnozo.tracker.kraken.api.usecase.storage.ICanWriteStorage
import ru.talnozo.tracker.kraken.repository.StorageRepository

/**
 * Each interface call is forwarded to the delegate created here at construction. The body adds
 * nothing, so any change in behaviour belongs in the delegate classes.
 */
internal class StorageInteractor(private val storageRepository: StorageRepository) : ICanWriteStorage by ICanWriteStorageImpl(storageRepository),
		ICanReadStorage by ICanReadStorageImpl(storageRepository),
		ICanAddStorageEntry by ICanAddStorageEntryImpl(storageRepository),
		ICanGetStorageEntryValueByKey by ICanGetStorageEntryValueByKeyImpl(storageRepository),
		ICanClearStorage by ICanClearStorageImpl(storageRepository),
		ICanFetchInitialStorageEntry by ICanFetchInitialStorageEntryImpl(storageRepository) {

}
