package ru.talnozo.tracker.kraken.api.usecase.settings

import ru.talnozo.tracker.kraken.data.model.KrakenSettings

/**
 * Suspends; returns null when no settings are stored.
 */
interface ICanLoadSettings {
    suspend fun loadSettings(): KrakenSettings?
}
