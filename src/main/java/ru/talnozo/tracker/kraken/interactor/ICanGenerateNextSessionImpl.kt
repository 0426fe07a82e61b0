/*
 * Advances to the next session by delegating to SessionRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.session.ICanGenerateNextSession
import ru.talnozo.tracker.kraken.repository.SessionRepository

internal class ICanGenerateNextSessionImpl(
    private val sessionRepository: SessionRepository
) : ICanGenerateNextSession {

    /**
     * Returns Unit, so the new session is not handed back to the caller.
     */
    override suspend fun generateNextSession() {
        sessionRepository.generateNextSession()
    }
}
