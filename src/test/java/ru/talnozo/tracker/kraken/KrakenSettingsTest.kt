/*
 * Methods run in name order because Kraken's state lasts for the process: a_ needs Kraken not yet
 * activated, and later methods activate it again and again. The tests check that calls before
 * activation throw, that the builder keeps email and phone only as hashes, that activation stores
 * the settings and moves to a new session, and that getData reports session, app and device
 * fields.
 */
package ru.talnozo.tracker.kraken

import android.os.Build
import android.provider.Settings
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.di.Kraken
import ru.talnozo.tracker.kraken.di.SettingsModule

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class KrakenSettingsTest {

    /**
     * JUnit builds this per test instance, with equal values each time, so the stored settings can
     * be compared by equality.
     */
    private val settings = KrakenSettings.Builder("project-1")
        .userId("user-1")
        .publisherId("publisher-1")
        .publisherScope("scope-1")
        .email("abc")
        .phone("  ")
        .setActivityAutoTracking(true)
        .build()

    @Test
    fun a_callsBeforeActivateThrow() {
        assertThrows(IllegalStateException::class.java) { Kraken.enableActivityAutoTracking() }
        assertThrows(IllegalStateException::class.java) { Kraken.disableActivityAutoTracking() }
        assertThrows(IllegalStateException::class.java) { Kraken.trackPageView("Home") }
        assertThrows(IllegalStateException::class.java) { Kraken.trackEvent("purchase") }
    }

    @Test
    fun b_builderKeepsEmailAndPhoneOnlyAsSha256() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", settings.emailSha256Hash)
        // A blank phone gives an empty hash instead of hashing the spaces.
        assertEquals("", settings.phoneSha256Hash)
    }

    @Test
    fun c_activateStoresSettingsAndMovesToNextSession() {
        activate(settings)
        assertEquals(settings, runBlocking { SettingsModule.settingsInteractor.loadSettings() })
        val session = storedSession()

        activate(settings)

        // A second activation advances the counter by exactly one and replaces the session id.
        assertEquals(session.sessionCounter + 1, storedSession().sessionCounter)
        assertNotEquals(session.sessionId, storedSession().sessionId)
    }

    @Test
    fun d_getDataDescribesSessionAppAndDevice() {
        activate(settings)
        val data = JsonParser.parseString(Kraken.getData()).asJsonObject
        val application = RuntimeEnvironment.getApplication()

        assertEquals(storedSession().sessionId, data["session_id"].asString)
        assertEquals(application.packageName, data["app_name"].asString)
        assertEquals("android", data["dvc_type"].asString)
        assertEquals("3", data["dvcid_type"].asString)
        assertEquals(Build.MANUFACTURER, data["dvc_mnfc"].asString)
        assertEquals(Build.MODEL, data["dvc_mdl"].asString)
        // Under Robolectric these come from the host JVM's system properties.
        assertEquals(System.getProperty("os.name") + " " + System.getProperty("os.version"), data["os_info"].asString)
        assertEquals(
            Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID),
            data["android_id"].asString
        )
        // These three vary between runs, so only non-blank values are required.
        listOf("app_ver", "dvc_id", "app_set_id").forEach { assertTrue(it, data[it].asString.isNotBlank()) }
    }
}
