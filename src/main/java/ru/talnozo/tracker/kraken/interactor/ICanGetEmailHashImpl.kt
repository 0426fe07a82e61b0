/*
 * Implements ICanGetEmailHash as a suspending pass-through to SettingsRepository, so a null hash
 * from the repository reaches callers unchanged.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.settings.ICanGetEmailHash
import ru.talnozo.tracker.kraken.repository.SettingsRepository

internal class ICanGetEmailHashImpl(
    private val settingsRepository: SettingsRepository
) : ICanGetEmailHash {

    override suspend fun getEmailHash(): String? = settingsRepository.getEmailHash()
}
