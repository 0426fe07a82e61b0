package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.settings.ICanLoadSettings
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.repository.SettingsRepository

internal class ICanLoadSettingsImpl(
    private val settingsRepository: SettingsRepository
) : ICanLoadSettings {

    /**
     * Returns KrakenSettings and suspends while SettingsRepository loads them, until they are
     * stored; nothing is cached here.
     */
    override suspend fun loadSettings(): KrakenSettings? = settingsRepository.loadSettings()
}
