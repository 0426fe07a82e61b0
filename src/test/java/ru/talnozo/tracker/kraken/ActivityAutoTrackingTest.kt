/*
 * Starts two activities with auto-tracking on and checks that each start sends a page view named
 * after the activity. The names are then read back from the activity interactor.
 */
package ru.talnozo.tracker.kraken

import android.app.Activity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.talnozo.tracker.kraken.CollectionServer.takeEvent
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.di.ActivityModule

@RunWith(RobolectricTestRunner::class)
class ActivityAutoTrackingTest {

    class HomeActivity : Activity()

    class CartActivity : Activity()

    @Test
    fun startedActivitiesSendPageViewsAndAreStored() {
        activate(KrakenSettings.Builder("project-1").setActivityAutoTracking(true).build())
        val application = RuntimeEnvironment.getApplication()

        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val event = takeEvent()!!
        assertEquals("app://${application.packageName}.Application/HomeActivity", event["url"])
        assertEquals("HomeActivity", event["screen_name"])

        Robolectric.buildActivity(CartActivity::class.java).setup()
        assertEquals("CartActivity", takeEvent()!!["screen_name"])
        /**
         * The stored names are compared as a set, so their order is ignored and a name stored
         * twice counts once.
         */
        assertEquals(
            setOf("HomeActivity", "CartActivity"),
            runBlocking { ActivityModule.activityInteractor.loadActivityNames() }
        )
    }
}
