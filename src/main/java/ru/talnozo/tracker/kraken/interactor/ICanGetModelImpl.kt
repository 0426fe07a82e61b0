/*
 * Implements ICanGetModel by returning the model string from EventRepository on each call, adding
 * no caching or checks.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetModel
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetModelImpl(
    private val eventRepository: EventRepository
) : ICanGetModel {

    override fun getModel(): String = eventRepository.getModel()
}
