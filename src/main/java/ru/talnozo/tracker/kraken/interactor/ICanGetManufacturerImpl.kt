/*
 * Implements ICanGetManufacturer with a direct synchronous call to
 * EventRepository.getManufacturer, returning its non-null string without change.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetManufacturer
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetManufacturerImpl(
    private val eventRepository: EventRepository
) : ICanGetManufacturer {

    override fun getManufacturer(): String = eventRepository.getManufacturer()
}
