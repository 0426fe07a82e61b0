/*
 * Hands an Event to NetworkRepository's queued sending path. Unlike the instant variant, it
 * returns nothing, so the caller gets no response or delivery result.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.network.ICanSendEventUsingQueue
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.repository.NetworkRepository

internal class ICanSendEventUsingQueueImpl(private val networkRepository: NetworkRepository) :
    ICanSendEventUsingQueue {
    override suspend fun sendEventUsingQueue(event: Event) {
        networkRepository.sendEventUsingQueue(event)
    }
}
