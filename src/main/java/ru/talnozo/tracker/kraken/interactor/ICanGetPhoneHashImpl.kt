/*
 * Implements ICanGetPhoneHash as a suspending pass-through to SettingsRepository, returning its
 * nullable hash unchanged, so it must run in a coroutine.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.settings.ICanGetPhoneHash
import ru.talnozo.tracker.kraken.repository.SettingsRepository

internal class ICanGetPhoneHashImpl(
    private val settingsRepository: SettingsRepository
) : ICanGetPhoneHash {

    override suspend fun getPhoneHash(): String? = settingsRepository.getPhoneHash()
}
