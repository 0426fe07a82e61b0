/*
 * Starts a new session through SessionRepository. The call does not suspend, so it can be made
 * outside a coroutine.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.session.ICanStartNewSession
import ru.talnozo.tracker.kraken.repository.SessionRepository

internal class ICanStartNewSessionImpl(private val sessionRepository: SessionRepository) :
    ICanStartNewSession {
    override fun startNewSession() {
        sessionRepository.startNewSession()
    }
}
