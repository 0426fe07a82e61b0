/*
 * Supplies the app version string for event data by reading it from EventRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetAppVersion
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetAppVersionImpl(
    private val eventRepository: EventRepository
) :ICanGetAppVersion {

    /**
     * Synchronous; the value comes back as a non-null String.
     */
    override fun getAppVersion(): String {
        return eventRepository.getAppVersion()
    }
}
