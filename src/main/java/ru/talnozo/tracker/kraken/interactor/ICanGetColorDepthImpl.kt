/*
 * Supplies the screen color depth for event data, read from EventRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetColorDepth
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetColorDepthImpl(
    private val eventRepository: EventRepository
) : ICanGetColorDepth{

    /**
     * Typed as a String rather than a number, exactly as the repository returns it.
     */
    override fun getColorDepth(): String {
        return eventRepository.getColorDepth()
    }
}
