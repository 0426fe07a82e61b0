/*
 * Retrofit binding that fulfils the instant-send contract with a form-encoded POST.
 */
package ru.talnozo.tracker.kraken.api.network

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.talnozo.tracker.kraken.api.usecase.network.ICanSendEventInstantlyWithParams

internal interface NetworkApi : ICanSendEventInstantlyWithParams {

    /**
     * Each map entry becomes one form field; HTTP error statuses arrive inside the Response rather
     * than as exceptions.
     */
    @POST("/cnt/v2/")
    @FormUrlEncoded
    @Headers("Connection: Keep-Alive", "Accept-Encoding: gzip, deflate")
    override suspend fun sendEventInstantlyWithParams(@FieldMap params: Map<String, String>): Response<JsonElement>
}
