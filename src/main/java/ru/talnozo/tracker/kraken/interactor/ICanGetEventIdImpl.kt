/*
 * Implements ICanGetEventId by asking IdRepository for an event id on every call and returning it
 * as given.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetEventId
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetEventIdImpl(
    private val idRepository: IdRepository
) : ICanGetEventId {

    override fun getEventId(): String {
        return idRepository.getEventId()
    }
}
