/*
 * Exposes the library's static API. activate has to come first: it initializes LibraryModule,
 * starts a background job that saves settings and then starts a session, applies the auto-tracking
 * choice and registers activity lifecycle callbacks. The auto-tracking and tracking calls throw
 * IllegalStateException until the library is activated. getData blocks its caller, and deactivate
 * cancels the jobs started by activate and then the whole SDK scope.
 */
package ru.talnozo.tracker.kraken.di

import android.app.Application
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.JvmStatic
import ru.talnozo.tracker.kraken.coroutine.CompositeJob
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.log.Logger

object Kraken {
    /**
     * Holds the jobs launched by activate so that deactivate can cancel them.
     */
    private val compositeJob = CompositeJob()

    @JvmStatic
    fun activate(application: Application, krakenSettings: KrakenSettings): Kraken {
        // Runs before the auto-tracking branch below, because the methods that branch calls throw
        // unless libraryIsActivated is true.
        LibraryModule.activate(application)

        // Runs off the caller's path: activate returns without waiting, so settings may not be
        // saved yet when later calls arrive. Settings are saved before the next session is
        // generated. Failures while saving settings or starting a session are only logged.
        LibraryModule.sdkCoroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                Logger.log("Kraken.activate(): throwable = $throwable")
                throwable.printStackTrace()
            }) {
            // Runs as a child of the outer coroutine, so a failure here propagates to the outer
            // job and reaches the handler above.
            launch {
                SettingsModule.settingsInteractor.saveSettings(krakenSettings)
                SessionModule.sessionInteractor.generateNextSession()
            }
        }.also {
            // Registered here so that deactivate can cancel this job.
            compositeJob.add(it)
        }

        // Any value other than true takes the disable branch.
        if (krakenSettings.activityAutoTrackingEnabled == true) {
            enableActivityAutoTracking()
        } else {
            disableActivityAutoTracking()
        }

        ActivityModule.activityInteractor.registerActivityLifecycleCallbacks()

        return this
    }

    @JvmStatic
    fun enableActivityAutoTracking(): Kraken {
        if (!LibraryModule.libraryIsActivated) {
            throw IllegalStateException("Library should be activated prior to enableActivityAutoTracking call")
        }
        ActivityModule.activityInteractor.enableActivityAutoTracking()

        return this
    }

    @JvmStatic
    fun disableActivityAutoTracking(): Kraken {
        if (!LibraryModule.libraryIsActivated) {
            throw IllegalStateException("Library should be activated prior to disableActivityAutoTracking call")
        }
        ActivityModule.activityInteractor.disableActivityAutoTracking()

        return this
    }

    @JvmOverloads
    @JvmStatic
    fun trackPageView(activityName: String, url: String? = null, title: String? = null) {
        if (!LibraryModule.libraryIsActivated) {
            throw IllegalStateException("Library should be activated prior to trackPageView call")
        }
        EventModule.eventInteractor.trackPageView(activityName, url, title)
    }

    @JvmOverloads
    @JvmStatic
    fun trackEvent(eventName: String, params: Map<String, String> = mapOf()) {
        if (!LibraryModule.libraryIsActivated) {
            throw IllegalStateException("Library should be activated prior to trackEvent call")
        }
        EventModule.eventInteractor.trackEvent(eventName, params)
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun getData(): String {
        // Blocks the calling thread until the suspend call returns. runBlocking throws
        // InterruptedException if that thread is interrupted while waiting.
        return runBlocking {
            EventModule.eventInteractor.getDataForWebView()
        }
    }

    @JvmStatic
    fun unregisterActivityLifecycleCallbacks() {
        ActivityModule.activityInteractor.unregisterActivityLifecycleCallbacks()
    }

    @JvmStatic
    fun deactivate() {
        // Cancels the tracked activate jobs first, then the whole scope, which stops any other
        // coroutine still running in it.
        compositeJob.cancel()
        LibraryModule.sdkCoroutineScope.cancel()
    }
}
