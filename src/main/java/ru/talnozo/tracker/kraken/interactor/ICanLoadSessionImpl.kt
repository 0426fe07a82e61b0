/*
 * Implements ICanLoadSession by suspending until SessionRepository.loadSession returns, then
 * handing that non-null Session to the caller without changes.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.session.ICanLoadSession
import ru.talnozo.tracker.kraken.data.model.Session
import ru.talnozo.tracker.kraken.repository.SessionRepository

internal class ICanLoadSessionImpl(
    private val sessionRepository: SessionRepository
) : ICanLoadSession {

    override suspend fun loadSession(): Session = sessionRepository.loadSession()
}
