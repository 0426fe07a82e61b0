/*
 * Implements ICanGetFingerprint by returning EventRepository's fingerprint string synchronously,
 * so any change between calls comes only from the repository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetFingerprint
import ru.talnozo.tracker.kraken.repository.EventRepository

internal class ICanGetFingerprintImpl(
   private val eventRepository: EventRepository
) : ICanGetFingerprint {

    override fun getFingerprint(): String = eventRepository.getFingerprint()
}
