/*
 * Exposes the session use cases as one object through Kotlin interface delegation. Each interface
 * is backed by its own Impl, and every Impl wraps the same SessionRepository. Saving, loading,
 * generating, timing out, counting events and reading data therefore all go through one repository
 * instance.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.session.ICanGenerateNewSessionAfterTimeout
import ru.talnozo.tracker.kraken.api.usecase.session.ICanGenerateNextSession
import ru.talnozo.tracker.kraken.api.usecase.session.ICanGetData
import ru.talnozo.tracker.kraken.api.usecase.session.ICanIncreaseEventCounter
import ru.talnozo.tracker.kraken.api.usecase.session.ICanLoadSession
import ru.talnozo.tracker.kraken.api.usecase.session.ICanSaveSession
import ru.talnozo.tracker.kraken.api.usecase.session.ICanStartNewSession
import ru.talnozo.tracker.kraken.api.usecase.session.ICanUpdateSessionParams
import ru.talnozo.tracker.kraken.repository.SessionRepository

/**
 * The delegates are built in this order at construction, but none of them is called then, so the
 * order has no runtime effect. Callers can depend on whichever single interface they need.
 */
internal class SessionInteractor(private val sessionRepository: SessionRepository) :
    ICanSaveSession by ICanSaveSessionImpl(sessionRepository),
    ICanLoadSession by ICanLoadSessionImpl(sessionRepository),
    ICanGenerateNextSession by ICanGenerateNextSessionImpl(sessionRepository),
    ICanStartNewSession by ICanStartNewSessionImpl(sessionRepository),
    ICanUpdateSessionParams by ICanUpdateSessionParamsImpl(sessionRepository),
    ICanGenerateNewSessionAfterTimeout by ICanGenerateNewSessionAfterTimeoutImpl(sessionRepository),
    ICanIncreaseEventCounter by ICanIncreaseEventCounterImpl(sessionRepository),
    ICanGetData by ICanGetDataImpl(sessionRepository)
