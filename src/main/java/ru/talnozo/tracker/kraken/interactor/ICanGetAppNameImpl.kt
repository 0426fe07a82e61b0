/*
 * Supplies the app name for event data by reading it from EventRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetAppName
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetAppNameImpl(
    private val eventRepository: EventRepository
) : ICanGetAppName {

    /**
     * Synchronous, and returns a non-null String.
     */
    override fun getAppName(): String {
        return eventRepository.getAppName()
    }
}
