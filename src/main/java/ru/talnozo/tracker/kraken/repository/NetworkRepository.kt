/*
 * Sends tracking events over the network, either immediately with retries or through an in-memory
 * queue. Queued events go into a shared flow, and a collector started at construction turns each
 * one into a parameter map and sends it through the immediate path, one at a time in arrival
 * order.
 */
package ru.talnozo.tracker.kraken.repository

import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.Response
import ru.talnozo.tracker.kraken.api.network.NetworkApi
import ru.talnozo.tracker.kraken.api.usecase.network.ICanSendEventInstantlyWithParams
import ru.talnozo.tracker.kraken.api.usecase.network.ICanSendEventUsingQueue
import ru.talnozo.tracker.kraken.constants.Constants
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.di.LibraryModule
import ru.talnozo.tracker.kraken.extension.exponentialBackOffRetry
import ru.talnozo.tracker.kraken.log.Logger

internal class NetworkRepository(
    private val networkApi: NetworkApi
) :
    ICanSendEventInstantlyWithParams,
    ICanSendEventUsingQueue {

    /**
     * BufferOverflow.SUSPEND makes producers wait when the buffer is full instead of dropping
     * events.
     */
    private val queue = MutableSharedFlow<Event>(
        extraBufferCapacity = Constants.EVENT_QUEUE_CAPACITY,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    init {
        // Queued events are sent one after another as they arrive
        LibraryModule.sdkCoroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                    Logger.log("NetworkRepository.init(): throwable = $throwable")
                    throwable.printStackTrace()
                }
            ) {
            // Failures in this child coroutine reach the outer handler, which logs them.
            launch {
                // Each send, including its retries, finishes before the next event is taken.
                queue
                    .map { it.toParamsMap() }
                    .collect { sendEventInstantlyWithParams(it) }
            }
        }
    }

    /**
     * Errors passed to errorBlock are only logged, and the retry helper decides when to stop.
     */
    override suspend fun sendEventInstantlyWithParams(params: Map<String, String>): Response<JsonElement> =
        exponentialBackOffRetry(
            10,
            executeBlock = { networkApi.sendEventInstantlyWithParams(params) },
            errorBlock = { error ->
                Logger.log("NetworkRepository.sendEventInstantlyWithParams(): error = $error")
            }
        )

    override suspend fun sendEventUsingQueue(event: Event) {
        queue.emit(event)
    }
}
