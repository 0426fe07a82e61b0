/*
 * Suspending contract that stores the given Session and returns nothing.
 */
package ru.talnozo.tracker.kraken.api.usecase.session

import ru.talnozo.tracker.kraken.data.model.Session

interface ICanSaveSession {
    suspend fun saveSession(session: Session)
}
