/*
 * Implements ICanGetOSVersion as a synchronous pass-through to EventRepository, whose nullable
 * result callers must check before use.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetOSVersion
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetOSVersionImpl(
    private val eventRepository: EventRepository
) : ICanGetOSVersion {

    override fun getOSVersion(): String? = eventRepository.getOSVersion()
}
