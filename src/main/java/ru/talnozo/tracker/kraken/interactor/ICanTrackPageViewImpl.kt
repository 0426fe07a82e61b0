/*
 * Records a page view for an activity by delegating to EventRepository. The nullable url and title
 * are forwarded without defaults or checks.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanTrackPageView
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanTrackPageViewImpl(private val eventRepository: EventRepository) : ICanTrackPageView {
    override fun trackPageView(activityName: String, url: String?, title: String?) {
        eventRepository.trackPageView(activityName, url, title)
    }
}
