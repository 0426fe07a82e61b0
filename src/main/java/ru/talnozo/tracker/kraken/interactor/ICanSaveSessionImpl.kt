/*
 * Fulfils the session-saving use case by passing the given Session unchanged to SessionRepository,
 * so persistence and any failure handling stay in that repository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.session.ICanSaveSession
import ru.talnozo.tracker.kraken.data.model.Session
import ru.talnozo.tracker.kraken.repository.SessionRepository

internal class ICanSaveSessionImpl(private val sessionRepository: SessionRepository) :
    ICanSaveSession {
    override suspend fun saveSession(session: Session) {
        sessionRepository.saveSession(session)
    }
}
