/*
 * Implements ICanGetDeviceUuid by forwarding every call to IdRepository.getDeviceUuid and
 * returning its string without change or caching.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetDeviceUuid
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetDeviceUuidImpl(
    private val idRepository: IdRepository
) : ICanGetDeviceUuid {

    override fun getDeviceUuid(): String = idRepository.getDeviceUuid()
}
