/*
 * Makes sends fail on the connection, sees the first attempt and one retry reach the server, then
 * deactivates and checks that no further retry arrives within three seconds.
 */
package ru.talnozo.tracker.kraken

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.talnozo.tracker.kraken.CollectionServer.takeEvent
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.di.Kraken

/**
 * deactivate cancels Kraken's scope for the rest of the process, so this class runs in its own.
 */
@RunWith(RobolectricTestRunner::class)
class DeactivateTest {

    @Test
    fun deactivateCancelsTheSendWaitingToBeRetried() {
        activate(KrakenSettings.Builder("project-1").build())
        // Each queued response drops the connection after reading one request, so up to five
        // attempts fail and the next retry would still be pending at deactivate.
        repeat(5) { CollectionServer.server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)) }
        Kraken.trackPageView("Home")
        assertNotNull(takeEvent())
        assertNotNull(takeEvent())

        Kraken.deactivate()

        assertNull(takeEvent(3))
    }
}
