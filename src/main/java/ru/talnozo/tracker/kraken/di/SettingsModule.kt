/*
 * Builds the SettingsInteractor over a SettingsRepository that receives StorageModule's storage
 * interactor and the lenient, underscore-named Gson from LibraryModule. Nothing is created until
 * settingsInteractor is first read, and then only once.
 */
package ru.talnozo.tracker.kraken.di

import com.google.gson.Gson
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.repository.SettingsRepository

object SettingsModule {
    private val settingsRepository: SettingsRepository by lazy {
        provideSettingsRepository(StorageModule.storageInteractor, LibraryModule.gson)
    }

    internal val settingsInteractor: SettingsInteractor by lazy {
        provideSettingsInteractor(settingsRepository)
    }

    private fun provideSettingsInteractor(repository: SettingsRepository): SettingsInteractor {
        return SettingsInteractor(repository)
    }

    private fun provideSettingsRepository(
        storageInteractor: StorageInteractor,
        gson: Gson
    ): SettingsRepository {
        return SettingsRepository(storageInteractor, gson)
    }
}
