/*
 * Implements ICanGetScreenSizes by returning, synchronously on each call, the screen sizes string
 * that EventRepository reports, with no parsing here.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetScreenSizes
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetScreenSizesImpl(
    private val eventRepository: EventRepository
) : ICanGetScreenSizes {

    override fun getScreenSizes(): String = eventRepository.getScreenSizes()
}
