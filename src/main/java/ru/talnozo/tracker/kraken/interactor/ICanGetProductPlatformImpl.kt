/*
 * Implements ICanGetProductPlatform by returning, on each call and without caching, the product
 * platform string supplied by the injected EventRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetProductPlatform
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetProductPlatformImpl(
    private val eventRepository: EventRepository
) : ICanGetProductPlatform {

    override fun getProductPlatform(): String = eventRepository.getProductPlatform()
}
