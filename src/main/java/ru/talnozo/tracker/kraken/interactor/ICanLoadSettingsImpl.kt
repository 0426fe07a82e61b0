package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.settings.ICanLoadSettings
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.repository.SettingsRepository

internal class ICanLoadSettingsImpl(
    private val settingsRepository: SettingsRepository
) : ICanLoadSettings {

    /**
     * Returns KrakenSettings, or null when none are stored, and suspends while SettingsRepository
     * loads them; nothing is cached here.
     */
    override suspend fun loadSettings(): KrakenSettings? = settingsRepository.loadSettings()
}
