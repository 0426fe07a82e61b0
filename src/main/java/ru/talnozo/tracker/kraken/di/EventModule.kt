/*
 * Builds the event pipeline on demand. The first read of eventInteractor creates eventRepository,
 * which pulls the application from LibraryModule and the id, session, network and settings
 * interactors from their own modules. Each value is built once by Kotlin's lazy delegate and
 * shared afterwards.
 */
package ru.talnozo.tracker.kraken.di

import android.app.Application
import ru.talnozo.tracker.kraken.interactor.EventInteractor
import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.NetworkInteractor
import ru.talnozo.tracker.kraken.interactor.SessionInteractor
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.repository.EventRepository

internal object EventModule {
    /**
     * Reading this triggers the lazy initialization of four other modules' interactors first. If
     * any of them throws, this lazy stays unset and the next read tries again.
     */
    private val eventRepository: EventRepository by lazy {
        provideEventRepository(
            application = LibraryModule.application,
            idInteractor = IdModule.idInteractor,
            sessionInteractor = SessionModule.sessionInteractor,
            networkInteractor = NetworkModule.networkInteractor,
            settingsInteractor = SettingsModule.settingsInteractor
        )
    }

    /**
     * Kraken reaches this from trackPageView, trackEvent and getData, so the first of those calls
     * pays for building the whole event chain.
     */
    internal val eventInteractor: EventInteractor by lazy {
        provideEventInteractor(eventRepository)
    }

    private fun provideEventInteractor(repository: EventRepository): EventInteractor {
        return EventInteractor(repository)
    }

    private fun provideEventRepository(
        application: Application,
        idInteractor: IdInteractor,
        sessionInteractor: SessionInteractor,
        networkInteractor: NetworkInteractor,
        settingsInteractor: SettingsInteractor
    ): EventRepository {
        return EventRepository(
            application = application,
            idInteractor = idInteractor,
            sessionInteractor = sessionInteractor,
            networkInteractor = networkInteractor,
            settingsInteractor = settingsInteractor
        )
    }
}
