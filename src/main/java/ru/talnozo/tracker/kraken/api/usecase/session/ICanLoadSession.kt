/*
 * Suspending contract that loads a Session, which is never null.
 */
package ru.talnozo.tracker.kraken.api.usecase.session

import ru.talnozo.tracker.kraken.data.model.Session

interface ICanLoadSession {
    suspend fun loadSession(): Session
}
