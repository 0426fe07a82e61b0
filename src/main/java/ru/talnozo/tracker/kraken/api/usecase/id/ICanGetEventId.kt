/*
 * Synchronous contract yielding the event id as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.id

interface ICanGetEventId {
    fun getEventId(): String
}
