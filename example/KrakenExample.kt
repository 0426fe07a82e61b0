/*
 * Runs Kraken end to end under Robolectric against a MockWebServer that answers every request with
 * {}, and prints each form-encoded request it receives. The kraken.baseUrl property and the host
 * ANDROID_ID are set before activation. Activation turns auto-tracking on, then a page view, a
 * custom event and an activity start each trigger one request. printRequest reads them in arrival
 * order, so the output pairs triggers with requests only while each trigger sends exactly one.
 */
import android.app.Activity
import host.HostDevice
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.di.Kraken

/**
 * An app's use of Kraken under Robolectric, with a MockWebServer as the collection server.
 * Run it with: mvn -q test -Dtest=KrakenExample
 */
@RunWith(RobolectricTestRunner::class)
class KrakenExample {

    class MainActivity : Activity()

    @Test
    fun run() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        server.start()
        /**
         * Set after start(), so the URL carries the port the server bound, and before activate, so
         * Kraken's first send goes to this server.
         */
        System.setProperty("kraken.baseUrl", server.url("/").toString())

        val application = RuntimeEnvironment.getApplication()
        HostDevice.putAndroidId(application)
        Kraken.activate(
            application,
            KrakenSettings.Builder("example-project")
                .userId("user-42")
                .email("user@example.com")
                .setActivityAutoTracking(true)
                .build()
        )

        Kraken.trackPageView("MainScreen", "app://example/main", "Main screen")
        printRequest(server)
        Kraken.trackEvent("purchase", mapOf("item" to "book", "price" to "12"))
        printRequest(server)
        /**
         * setup() drives the activity through create, start and resume; with auto-tracking on, the
         * tests expect this start to send a page view.
         */
        Robolectric.buildActivity(MainActivity::class.java).setup()
        printRequest(server)

        println("getData():\n" + Kraken.getData())
        server.shutdown()
    }

    private fun printRequest(server: MockWebServer) {
        // takeRequest gives null after 60 seconds, turning a missing request into a failure
        // instead of a hang.
        val request = server.takeRequest(60, TimeUnit.SECONDS) ?: error("no request reached the server")
        println("${request.method} ${request.path}")
        request.body.readUtf8().split("&").forEach {
            // Pairs are split before decoding, so an encoded & or = inside a value stays intact; a
            // field with no = fails the destructuring.
            val (key, value) = it.split("=").map { part -> URLDecoder.decode(part, "UTF-8") }
            println("  $key = $value")
        }
    }
}
