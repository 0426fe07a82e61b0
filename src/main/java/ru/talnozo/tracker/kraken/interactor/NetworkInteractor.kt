/*
 * Combines instant and queued event sending into one object by delegating each interface to its
 * Impl. Both Impls share the same NetworkRepository instance.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.network.ICanSendEventInstantly
import ru.talnozo.tracker.kraken.api.usecase.network.ICanSendEventUsingQueue
import ru.talnozo.tracker.kraken.repository.NetworkRepository

internal class NetworkInteractor(private val networkRepository: NetworkRepository) :
    ICanSendEventInstantly by ICanSendEventInstantlyImpl(networkRepository),
    ICanSendEventUsingQueue by ICanSendEventUsingQueueImpl(networkRepository)
