package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.session.ICanGenerateNewSessionAfterTimeout
import ru.talnozo.tracker.kraken.data.model.Session
import ru.talnozo.tracker.kraken.repository.SessionRepository

internal class ICanGenerateNewSessionAfterTimeoutImpl(
    private val sessionRepository: SessionRepository
) : ICanGenerateNewSessionAfterTimeout{

    /**
     * oldSession is forwarded as is, along with the timeout in milliseconds. The
     * non-null return type guarantees callers always get a Session.
     */
    override suspend fun generateNewSessionAfterTimeout(
        oldSession: Session,
        timeoutMilliseconds: Long
    ): Session {
        return sessionRepository.generateNewSessionAfterTimeout(oldSession, timeoutMilliseconds)
    }

}
