/*
 * Synchronous contract yielding the device UUID as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.id

interface ICanGetDeviceUuid {
    fun getDeviceUuid(): String
}
