package ru.talnozo.tracker.kraken.api.usecase.settings

import ru.talnozo.tracker.kraken.data.model.KrakenSettings

/**
 * Suspends until settings are stored; the result is nullable as SettingsRepository's is.
 */
interface ICanLoadSettings {
    suspend fun loadSettings(): KrakenSettings?
}
