/*
 * Suspending contract returning a request id chosen by the given Event.Type.
 */
package ru.talnozo.tracker.kraken.api.usecase.id

import ru.talnozo.tracker.kraken.data.model.Event

interface ICanGetRequestId {
    suspend fun getRequestId(eventType: Event.Type): String
}
