/*
 * Persists KrakenSettings for the settings use case by forwarding them unchanged to
 * SettingsRepository. Because the call suspends, callers must make it from a coroutine.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.settings.ICanSaveSettings
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.repository.SettingsRepository

internal class ICanSaveSettingsImpl(private val settingsRepository: SettingsRepository) :
    ICanSaveSettings {
    override suspend fun saveSettings(krakenSettings: KrakenSettings) {
        settingsRepository.saveSettings(krakenSettings)
    }
}
