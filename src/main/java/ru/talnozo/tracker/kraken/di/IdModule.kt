/*
 * Builds the id pipeline lazily. Reading idInteractor first creates idRepository from the
 * application context plus the storage and settings interactors taken from their modules. Both
 * values are created once and then shared.
 */
package ru.talnozo.tracker.kraken.di

import android.app.Application
import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.repository.IdRepository

internal object IdModule {
    /**
     * Initializing this also initializes StorageModule and SettingsModule, since their interactors
     * are read here. A throw leaves it unset for a retry on the next read.
     */
    private val idRepository: IdRepository by lazy {
        provideIdRepository(
            application = LibraryModule.application,
            storageInteractor = StorageModule.storageInteractor,
            settingsInteractor = SettingsModule.settingsInteractor
        )
    }

    internal val idInteractor: IdInteractor by lazy {
        provideIdInteractor(idRepository)
    }

    private fun provideIdInteractor(repository: IdRepository): IdInteractor {
        return IdInteractor(repository)
    }

    private fun provideIdRepository(
        application: Application,
        storageInteractor: StorageInteractor,
        settingsInteractor: SettingsInteractor
    ): IdRepository {
        // The repository gets the application-wide context, not the Application object itself.
        return IdRepository(
            applicationContext = application.applicationContext,
            storageInteractor = storageInteractor,
            settingsInteractor = settingsInteractor
        )
    }
}
