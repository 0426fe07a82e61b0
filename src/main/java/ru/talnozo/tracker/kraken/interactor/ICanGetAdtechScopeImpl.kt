/*
 * Supplies the adtech scope string for events by reading it from EventRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetAdtechScope
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetAdtechScopeImpl(
    private val eventRepository: EventRepository
) : ICanGetAdtechScope {

    /**
     * Synchronous, so no coroutine is needed to call it.
     */
    override fun getAdtechScope(): String {
        return eventRepository.getAdtechScope()
    }
}
