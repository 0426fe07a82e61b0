/*
 * Implements ICanGetOS by forwarding to EventRepository; the result is nullable, so callers must
 * handle a missing value.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetOS
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetOSImpl(
    private val eventRepository: EventRepository
) : ICanGetOS {

    override fun getOS(): String? = eventRepository.getOS()
}
