/*
 * Sends one Event straight to the network without using a queue: toParamsMap flattens the event
 * into parameters, and the Retrofit response comes back to the caller.
 */
package ru.talnozo.tracker.kraken.interactor

import com.google.gson.JsonElement
import retrofit2.Response
import ru.talnozo.tracker.kraken.api.usecase.network.ICanSendEventInstantly
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.repository.NetworkRepository

internal class ICanSendEventInstantlyImpl(private val networkRepository: NetworkRepository) :
    ICanSendEventInstantly {
    override suspend fun sendEventInstantly(event: Event): Response<JsonElement> {
        // Status codes and the JSON body are not inspected here, so the caller must check them.
        return networkRepository.sendEventInstantlyWithParams(event.toParamsMap())
    }
}
