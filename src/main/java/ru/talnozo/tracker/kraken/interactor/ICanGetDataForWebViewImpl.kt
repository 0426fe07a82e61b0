/*
 * Supplies a string of data meant for a web view by reading it from EventRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetDataForWebView
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetDataForWebViewImpl(
    private val eventRepository: EventRepository
) : ICanGetDataForWebView {

    /**
     * Suspends, unlike the other EventRepository getters shown here, so call it from a coroutine.
     */
    override suspend fun getDataForWebView(): String {
        return eventRepository.getDataForWebView()
    }
}
