package ru.talnozo.tracker.kraken.repository

import com.google.gson.Gson
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import ru.talnozo.tracker.kraken.api.usecase.settings.ICanGetEmailHash
import ru.talnozo.tracker.kraken.api.usecase.settings.ICanGetPhoneHash
import ru.talnozo.tracker.kraken.api.usecase.settings.ICanGetPublisherScope
import ru.talnozo.tracker.kraken.api.usecase.settings.ICanLoadSettings
import ru.talnozo.tracker.kraken.api.usecase.settings.ICanSaveSettings
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.interactor.StorageInteractor

/** Реализация методов загрузки настроек */
internal class SettingsRepository(private val storageInteractor: StorageInteractor, private val gson: Gson) :
    ICanSaveSettings,
    ICanLoadSettings,
    ICanGetPublisherScope,
    ICanGetPhoneHash,
    ICanGetEmailHash {

    /** Записать настройки [krakenSettings] */
    override suspend fun saveSettings(krakenSettings: KrakenSettings) {
        // Uses the same key that loadSettings reads, so the stored string must be JSON that
        // parseKrakenSettings can read back.
        storageInteractor.addStorageEntry("kraken_settings", krakenSettings.toMappedJsonString())
    }

    /** Загрузить настройки */
    override suspend fun loadSettings(): KrakenSettings? {
        // Blank stored values count as "no settings". The stored flow doesn't complete, so
        // firstOrNull suspends until the first non-blank value: an event tracked right after
        // activate waits here for the settings that activate is still saving.
        return storageInteractor.getStorageEntryValueByKey("kraken_settings")
            .filter { it.isNotBlank() }
            .map { parseKrakenSettings(it) }
            .firstOrNull()
    }

    /** Распарсить настройки */
    private fun parseKrakenSettings(krakenSettingsJsonString: String): KrakenSettings {
        // Malformed JSON makes Gson throw, and the exception propagates out of loadSettings.
        return gson.fromJson(krakenSettingsJsonString, KrakenSettings::class.java)
    }

    /** Получить телефон конечного пользователя в sha256 хеше [KrakenSettings.phoneSha256Hash] */
    override suspend fun getPhoneHash(): String? {
        // Every call reloads and parses storage again. Returns null when no settings are stored.
        return loadSettings()?.phoneSha256Hash
    }

    /** Получить email конечного пользователя в sha256 хеше [KrakenSettings.emailSha256Hash] */
    override suspend fun getEmailHash(): String? {
        return loadSettings()?.emailSha256Hash
    }

    /** Получить текущий scope публишера */
    override suspend fun getPublisherScope(): String? {
        return loadSettings()?.publisherScope
    }
}
