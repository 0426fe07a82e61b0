/*
 * Implements ICanGetTimezone by returning the timezone string from EventRepository on each call,
 * with nothing stored in this class.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetTimezone
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetTimezoneImpl(
    private val eventRepository: EventRepository
) : ICanGetTimezone {

    override fun getTimezone(): String = eventRepository.getTimezone()
}
