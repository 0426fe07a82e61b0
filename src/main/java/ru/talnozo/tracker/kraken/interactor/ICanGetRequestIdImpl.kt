/*
 * Implements ICanGetRequestId by handing the caller's Event.Type unchanged to
 * IdRepository.getRequestId in a suspending call and returning the request id string it yields.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetRequestId
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetRequestIdImpl(
    private val idRepository: IdRepository
) : ICanGetRequestId {

    override suspend fun getRequestId(eventType: Event.Type): String = idRepository.getRequestId(eventType)
}
