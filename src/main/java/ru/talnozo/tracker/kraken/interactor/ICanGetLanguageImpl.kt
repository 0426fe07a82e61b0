/*
 * Implements ICanGetLanguage by returning the language string from EventRepository on each call,
 * holding no state of its own.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetLanguage
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetLanguageImpl(
    private val eventRepository: EventRepository
) : ICanGetLanguage {

    override fun getLanguage(): String = eventRepository.getLanguage()
}
