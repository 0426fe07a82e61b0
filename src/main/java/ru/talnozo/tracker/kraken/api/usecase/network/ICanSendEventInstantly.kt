/*
 * Suspending contract that sends one Event immediately and returns Retrofit's response with a JSON
 * body.
 */
package ru.talnozo.tracker.kraken.api.usecase.network

import com.google.gson.JsonElement
import retrofit2.Response
import ru.talnozo.tracker.kraken.data.model.Event

interface ICanSendEventInstantly {
    suspend fun sendEventInstantly(event: Event): Response<JsonElement>
}
