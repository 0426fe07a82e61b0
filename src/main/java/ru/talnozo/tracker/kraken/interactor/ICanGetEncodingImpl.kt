/*
 * Implements ICanGetEncoding by returning the encoding string from EventRepository on each call,
 * keeping no state of its own.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetEncoding
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetEncodingImpl(
    private val eventRepository: EventRepository
) : ICanGetEncoding {

    override fun getEncoding(): String = eventRepository.getEncoding()
}
