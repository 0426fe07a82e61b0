/*
 * Checks the form fields Kraken sends for page views and custom events, how a stored session
 * string is kept, replaced or rebuilt, that top100_id is made once and persisted, and that
 * failures are retried or swallowed. @Before activates Kraken for each test. Kraken's state lasts
 * for the whole process, so tests share storage, and each test that changes it sets what it needs
 * first.
 */
package ru.talnozo.tracker.kraken

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.talnozo.tracker.kraken.CollectionServer.takeEvent
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.di.Kraken
import ru.talnozo.tracker.kraken.di.StorageModule

@RunWith(RobolectricTestRunner::class)
class EventTrackingTest {

    @Before
    fun activateKraken() {
        activate(KrakenSettings.Builder("project-1").userId("user-1").email("abc").build())
    }

    /**
     * Overwrites the raw session string in storage, so the next tracked event starts from it.
     */
    private fun storeSession(sessionString: String) = runBlocking {
        StorageModule.storageInteractor.addStorageEntry("session", sessionString)
    }

    @Test
    fun pageViewReachesTheServerWithItsFields() {
        Kraken.trackPageView("Home", "app://shop/home", "Home page")
        val event = takeEvent()!!

        assertEquals("base", event["event_type"])
        assertEquals("page_view", event["event_name"])
        assertEquals("app://shop/home", event["url"])
        assertEquals("Home", event["screen_name"])
        assertEquals("project-1", event["project_id"])
        assertEquals("user-1", event["auth_uid"])
        // The email abc travels only as this hash, the same value the settings test expects for
        // it.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", event["email_hash"])
        assertEquals(storedSession().sessionId, event["session_id"])
        // For example t1.project-1.<32 hex digits>.<digits>, with the project id embedded.
        assertTrue(event["top100_id"]!!.matches(Regex("t1\\.project-1\\.[0-9a-f]{32}\\.\\d+")))
        assertTrue(event["request_id"]!!.matches(Regex("\\d+-\\d+")))
        assertTrue(event["event_id"]!!.matches(Regex("\\d{16}")))
        assertTrue(event["meta"]!!.contains("\"title\":\"Home page\""))
    }

    @Test
    fun customEventCarriesItsParamsAndThePageViewsRequestId() {
        Kraken.trackPageView("Cart")
        val pageView = takeEvent()!!
        Kraken.trackEvent("purchase", mapOf("item" to "book"))
        val event = takeEvent()!!

        assertEquals("cv", event["event_type"])
        assertEquals("purchase", event["event_name"])
        assertEquals("{\"item\":\"book\"}", event["meta"])
        // The custom event reuses the request_id of the page view sent before it.
        assertEquals(pageView["request_id"], event["request_id"])
    }

    @Test
    fun sessionIdleOverTenMinutesIsReplacedAndOneIdleLessIsKept() {
        // The string has five dot-separated fields: id, a time in milliseconds, counter 3, 0 and
        // an empty last field. A time 11 minutes back makes the session stale, so a new id and
        // counter 4 are expected. Five minutes back keeps id recent and counter 3.
        storeSession("idle.${System.currentTimeMillis() - 11 * 60_000}.3.0.")
        Kraken.trackPageView("Home")
        val afterIdle = takeEvent()!!
        assertNotEquals("idle", afterIdle["session_id"])
        assertEquals("4", afterIdle["session_counter"])

        storeSession("recent.${System.currentTimeMillis() - 5 * 60_000}.3.0.")
        Kraken.trackPageView("Home")
        val afterPause = takeEvent()!!
        assertEquals("recent", afterPause["session_id"])
        assertEquals("3", afterPause["session_counter"])
    }

    @Test
    fun sessionStringWithWrongFieldCountGivesFreshSession() {
        // Three fields instead of five, so a fresh session with counter 0 is expected instead of
        // the stored one.
        storeSession("broken.1.2")
        Kraken.trackPageView("Home")
        val event = takeEvent()!!

        assertNotEquals("broken", event["session_id"])
        assertEquals("0", event["session_counter"])
    }

    @Test
    fun top100IdIsMadeOnceAndReadBack() {
        Kraken.trackPageView("Home")
        val first = takeEvent()!!
        Kraken.trackEvent("search")
        val second = takeEvent()!!

        assertEquals(first["top100_id"], second["top100_id"])
        // The persisted value must equal what was sent, showing the id is read back instead of
        // regenerated.
        val stored = runBlocking { StorageModule.storageInteractor.getStorageEntryValueByKey("top100_id").first() }
        assertEquals(stored, first["top100_id"])
    }

    @Test
    fun sendFailingOnTheConnectionIsRetriedThenArrives() {
        // Only the first request is dropped; later ones get the fail-fast {} response.
        CollectionServer.server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))
        Kraken.trackPageView("Home")
        val failed = takeEvent()!!
        val retried = takeEvent()!!

        // The same event_id marks the second request as a retry of the first event, and the
        // two-second wait shows no duplicate follows it.
        assertEquals(failed["event_id"], retried["event_id"])
        assertNull(takeEvent(2))
    }

    @Test
    fun failingEventIsLoggedNotThrownOutOfItsThread() {
        val uncaught = CopyOnWriteArrayList<Throwable>()
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, throwable -> uncaught += throwable }
        try {
            // Storing a JSON array as the settings is expected to make both tracking calls fail;
            // nothing may be sent and nothing may reach the uncaught handler.
            runBlocking { StorageModule.storageInteractor.addStorageEntry("kraken_settings", "[]") }
            Kraken.trackPageView("Home")
            Kraken.trackEvent("search")
            assertNull(takeEvent(3))
        } finally {
            // Restored in finally so a failing assertion does not leave the collecting handler
            // installed for later tests in the process.
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        }
        assertEquals(listOf<Throwable>(), uncaught)
    }
}
