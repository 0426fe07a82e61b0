package ru.talnozo.tracker.kraken.api.usecase.settings

import ru.talnozo.tracker.kraken.data.model.KrakenSettings

/**
 * Suspends; implementations must return a KrakenSettings or throw, never return null.
 */
interface ICanLoadSettings {
    suspend fun loadSettings(): KrakenSettings
}
