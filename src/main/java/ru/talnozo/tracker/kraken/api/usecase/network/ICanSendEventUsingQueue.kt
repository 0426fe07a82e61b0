/*
 * Suspending contract that hands an Event to a send queue and returns nothing.
 */
package ru.talnozo.tracker.kraken.api.usecase.network

import ru.talnozo.tracker.kraken.data.model.Event

interface ICanSendEventUsingQueue {
    suspend fun sendEventUsingQueue(event: Event)
}
