/*
 * Bundles the settings use cases into one object: saving and loading KrakenSettings, and reading
 * the publisher scope and the phone and email hashes. Each interface is delegated to an Impl built
 * on the same SettingsRepository, so reads and writes share one repository instance.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.settings.ICanGetEmailHash
import ru.talnozo.tracker.kraken.api.usecase.settings.ICanGetPhoneHash
import ru.talnozo.tracker.kraken.api.usecase.settings.ICanGetPublisherScope
import ru.talnozo.tracker.kraken.api.usecase.settings.ICanLoadSettings
import ru.talnozo.tracker.kraken.api.usecase.settings.ICanSaveSettings
import ru.talnozo.tracker.kraken.repository.SettingsRepository

internal class SettingsInteractor(private val settingsRepository: SettingsRepository) :
    ICanSaveSettings by ICanSaveSettingsImpl(settingsRepository),
    ICanLoadSettings by ICanLoadSettingsImpl(settingsRepository),
    ICanGetPublisherScope by ICanGetPublisherScopeImpl(settingsRepository),
    ICanGetPhoneHash by ICanGetPhoneHashImpl(settingsRepository),
    ICanGetEmailHash by ICanGetEmailHashImpl(settingsRepository)
