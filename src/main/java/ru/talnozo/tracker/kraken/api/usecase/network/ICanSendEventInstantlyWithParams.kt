/*
 * Suspending contract sending a prepared string map immediately; NetworkApi implements it through
 * Retrofit.
 */
package ru.talnozo.tracker.kraken.api.usecase.network

import com.google.gson.JsonElement
import retrofit2.Response

interface ICanSendEventInstantlyWithParams {
    suspend fun sendEventInstantlyWithParams(params: Map<String, String>): Response<JsonElement>
}
