/*
 * Declares a suspending call that takes a KrakenSettings and returns nothing.
 */
package ru.talnozo.tracker.kraken.api.usecase.settings

import ru.talnozo.tracker.kraken.data.model.KrakenSettings

interface ICanSaveSettings {
    suspend fun saveSettings(krakenSettings: KrakenSettings)
}
