/*
 * Supplies a data string from SessionRepository as a session use case.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.session.ICanGetData
import ru.talnozo.tracker.kraken.repository.SessionRepository

internal class ICanGetDataImpl(
    private val sessionRepository: SessionRepository
) : ICanGetData{

    /**
     * Synchronous, so no coroutine is needed to call it.
     */
    override fun getData(): String {
        return sessionRepository.getData()
    }
}
