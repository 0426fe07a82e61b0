/*
 * Suspending contract taking the old Session and a timeout in milliseconds and returning a
 * Session.
 */
package ru.talnozo.tracker.kraken.api.usecase.session

import ru.talnozo.tracker.kraken.data.model.Session

interface ICanGenerateNewSessionAfterTimeout {
    suspend fun generateNewSessionAfterTimeout(oldSession: Session, timeoutMilliseconds: Long): Session
}
