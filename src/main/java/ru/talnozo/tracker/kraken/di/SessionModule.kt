/*
 * Builds the SessionInteractor over a SessionRepository that combines the storage and id
 * interactors from StorageModule and IdModule. Both are fetched only when sessionInteractor is
 * first read, and the lazy delegates keep one repository and one interactor for the process.
 */
package ru.talnozo.tracker.kraken.di

import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.SessionInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.repository.SessionRepository

object SessionModule {
    private val sessionRepository: SessionRepository by lazy {
        provideSessionRepository(StorageModule.storageInteractor, IdModule.idInteractor)
    }

    internal val sessionInteractor: SessionInteractor by lazy {
        provideSessionInteractor(sessionRepository)
    }

    private fun provideSessionInteractor(repository: SessionRepository): SessionInteractor {
        return SessionInteractor(repository)
    }

    private fun provideSessionRepository(
        storageInteractor: StorageInteractor,
        idInteractor: IdInteractor
    ): SessionRepository {
        return SessionRepository(storageInteractor, idInteractor)
    }
}
