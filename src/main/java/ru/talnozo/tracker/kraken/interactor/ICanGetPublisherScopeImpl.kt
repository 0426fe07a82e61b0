/*
 * Implements ICanGetPublisherScope as a suspending pass-through to SettingsRepository, so a null
 * scope from the repository is returned to the caller unchanged.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.settings.ICanGetPublisherScope
import ru.talnozo.tracker.kraken.repository.SettingsRepository

internal class ICanGetPublisherScopeImpl(
    private val settingsRepository: SettingsRepository
) : ICanGetPublisherScope {

    override suspend fun getPublisherScope(): String? = settingsRepository.getPublisherScope()
}
