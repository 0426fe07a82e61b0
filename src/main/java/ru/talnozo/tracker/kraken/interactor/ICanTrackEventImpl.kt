/*
 * Records a named event with optional string parameters by delegating to EventRepository. A null
 * params map is passed on unchanged.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanTrackEvent
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanTrackEventImpl(private val eventRepository: EventRepository) : ICanTrackEvent {
    override fun trackEvent(eventName: String, params: Map<String, String>?) {
        eventRepository.trackEvent(eventName, params)
    }
}
