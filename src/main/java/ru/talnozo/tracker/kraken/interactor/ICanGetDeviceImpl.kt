/*
 * Implements ICanGetDevice by returning the device string from the injected EventRepository on
 * each call, synchronously and unchanged.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetDevice
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetDeviceImpl(
    private val eventRepository: EventRepository
) : ICanGetDevice {

    override fun getDevice(): String = eventRepository.getDevice()
}
