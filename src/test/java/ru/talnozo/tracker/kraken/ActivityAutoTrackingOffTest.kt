/*
 * Checks that an activity start sends a page view only while auto-tracking is on and the lifecycle
 * callbacks are registered. Settings built without setActivityAutoTracking leave it off; enabling
 * it later turns it on, and unregistering stops it again.
 */
package ru.talnozo.tracker.kraken

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.talnozo.tracker.kraken.CollectionServer.takeEvent
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.di.Kraken

@RunWith(RobolectricTestRunner::class)
class ActivityAutoTrackingOffTest {

    class HomeActivity : Activity()

    @Test
    fun startedActivitySendsNothingWhileTrackingIsOffOrUnregistered() {
        activate(KrakenSettings.Builder("project-1").build())
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        /**
         * Three seconds with no request counts as nothing sent; a later, late request would be
         * read by the next takeEvent.
         */
        assertNull(takeEvent(3))

        Kraken.enableActivityAutoTracking()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        /**
         * The screen name is the activity's simple class name.
         */
        assertEquals("HomeActivity", takeEvent()!!["screen_name"])

        Kraken.unregisterActivityLifecycleCallbacks()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertNull(takeEvent(3))
    }
}
