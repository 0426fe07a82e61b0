package ru.talnozo.tracker.kraken

import host.HostDevice
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.data.model.Session
import ru.talnozo.tracker.kraken.di.Kraken
import ru.talnozo.tracker.kraken.di.LibraryModule
import ru.talnozo.tracker.kraken.di.SessionModule

/**
 * The collection server of a test class: it answers {} unless a response is queued, and the
 * base-URL setting points Kraken at it. Kraken keeps its state per process, and surefire gives
 * each test class a process of its own.
 */
internal object CollectionServer {

    val server = MockWebServer().apply {
        dispatcher = QueueDispatcher().apply { setFailFast(MockResponse().setBody("{}")) }
        start()
        System.setProperty("kraken.baseUrl", url("/").toString())
    }

    /** The form fields of the next event, or null when none arrives within the seconds given. */
    fun takeEvent(seconds: Long = 30): Map<String, String>? =
        server.takeRequest(seconds, TimeUnit.SECONDS)?.body?.readUtf8()?.split("&")?.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
}

internal fun storedSession(): Session = runBlocking { SessionModule.sessionInteractor.loadSession() }

/** Activates Kraken as an app does and waits until it has moved to the next session. */
internal fun activate(settings: KrakenSettings) {
    CollectionServer.server // started, and the base-URL setting set, before Kraken's first send
    HostDevice.putAndroidId(RuntimeEnvironment.getApplication())
    val sessionCounter = if (LibraryModule.libraryIsActivated) storedSession().sessionCounter else 0L
    Kraken.activate(RuntimeEnvironment.getApplication(), settings)
    waitUntil { storedSession().sessionCounter == sessionCounter + 1 }
}

internal fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    assertTrue(condition())
}
