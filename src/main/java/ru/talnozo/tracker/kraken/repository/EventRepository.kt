/*
 * Gathers device, app and identity details, and turns page views and custom events into Event
 * records handed to the network interactor's queue. Each getter reads the platform or an injected
 * interactor, and the lookups that can throw fall back to fixed text. trackPageView and trackEvent
 * launch work in the SDK coroutine scope. Each one refreshes session params, reads ids and
 * settings, stamps the session with the next value of one shared in-memory counter and saves it,
 * then builds the event from the getters and queues it. getDataForWebView builds a smaller JSON
 * string, reading through module singletons instead of this instance.
 */
package ru.talnozo.tracker.kraken.repository

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import java.nio.charset.Charset
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetAdtechScope
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetAppName
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetAppVersion
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetColorDepth
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetDataForWebView
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetDevice
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetEncoding
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetFingerprint
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetLanguage
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetManufacturer
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetModel
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetOS
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetOSVersion
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetProductPlatform
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetScreenSizes
import ru.talnozo.tracker.kraken.api.usecase.event.ICanGetTimezone
import ru.talnozo.tracker.kraken.api.usecase.event.ICanTrackEvent
import ru.talnozo.tracker.kraken.api.usecase.event.ICanTrackPageView
import ru.talnozo.tracker.kraken.coroutine.CompositeJob
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.data.model.Meta
import ru.talnozo.tracker.kraken.di.EventModule
import ru.talnozo.tracker.kraken.di.IdModule
import ru.talnozo.tracker.kraken.di.LibraryModule
import ru.talnozo.tracker.kraken.di.SessionModule
import ru.talnozo.tracker.kraken.extension.addIfNonNullValue
import ru.talnozo.tracker.kraken.extension.toJsonString
import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.NetworkInteractor
import ru.talnozo.tracker.kraken.interactor.SessionInteractor
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.log.Logger

/**
 * A single instance serves every getter interface and both tracking calls, so the counter below is
 * shared by page views and custom events.
 */
internal class EventRepository(
    private val application: Application,
    private val idInteractor: IdInteractor,
    private val sessionInteractor: SessionInteractor,
    private val networkInteractor: NetworkInteractor,
    private val settingsInteractor: SettingsInteractor
) : ICanGetAppName,
    ICanGetAppVersion,
    ICanGetManufacturer,
    ICanGetScreenSizes,
    ICanGetColorDepth,
    ICanGetProductPlatform,
    ICanGetEncoding,
    ICanGetLanguage,
    ICanGetTimezone,
    ICanGetAdtechScope,
    ICanGetFingerprint,
    ICanGetDevice,
    ICanGetModel,
    ICanGetOS,
    ICanGetOSVersion,
    ICanGetDataForWebView,
    ICanTrackPageView,
    ICanTrackEvent {

    /**
     * Every outer job launched by trackPageView and trackEvent is added here after launch.
     */
    private val compositeJob = CompositeJob()

    override fun getAppName(): String {
        return try {
            val context = application.applicationContext
            // The label is resolved through getApplicationInfo for this app's own package. Any
            // failure, such as PackageManager throwing NameNotFoundException, makes the method
            // return "unknown" instead of propagating.
            val applicationInfo = context.packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
            context.packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (exception: Exception) {
            Logger.log("EventRepository.getAppName() error = $exception")
            exception.printStackTrace()
            "unknown"
        }
    }

    override fun getAppVersion(): String {
        return try {
            val context = application.applicationContext
            // GET_ACTIVITIES is passed as the flag, but only the version fields of the result are
            // read.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            packageInfo?.let {
                // versionName is preferred. When it is null, API 28 and later fall back to
                // longVersionCode and older releases to the deprecated versionCode, so a version
                // code of 42 gives "42". A null packageInfo or any exception gives "not set".
                packageInfo.versionName ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode.toString()
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toString()
                }
            } ?: "not set"
        } catch (exception: Exception) {
            Logger.log("EventRepository.getAppVersion() error = $exception")
            exception.printStackTrace()
            "not set"
        }
    }

    override fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    override fun getColorDepth(): String {
        // This is a fixed value, and it is not read from the display.
        return "1"
    }

    @Suppress("DEPRECATION")
    override fun getScreenSizes(): String {
        // The return inside let leaves the whole function. A null window service skips let and
        // reaches "unknown" at the end, as does any exception.
        try {
            (application.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let { windowManager ->
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From API 30 the maximum window bounds are used, so bounds of 1080 by 2400
                    // give "1080x2400". Older releases fill a DisplayMetrics from the deprecated
                    // default display.
                    val bounds = windowManager.maximumWindowMetrics.bounds
                    "${bounds.width()}x${bounds.height()}"
                } else {
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
                }
            }
        } catch (exception: Exception) {
            Logger.log("EventRepository.getScreenSizes(): exception = $exception")
            exception.printStackTrace()
        }
        return "unknown"
    }

    override fun getProductPlatform(): String {
        return Build.PRODUCT
    }

    override fun getEncoding(): String {
        // Charset.toString gives the charset's canonical name, such as "UTF-8".
        return Charset.defaultCharset().toString()
    }

    override fun getLanguage(): String {
        // Locale.toString joins language and country with an underscore, so Locale.US gives
        // "en_US".
        return defaultLocale().toString()
    }

    override fun getTimezone(): String {
        // getOffset gives milliseconds including any daylight saving at the current instant.
        // Integer division turns that into minutes and the sign is flipped: UTC+3 gives 10_800_000
        // / 60_000 = 180, then -180, and UTC+5:30 gives -330. This matches the sign used by
        // JavaScript's Date.getTimezoneOffset.
        return (defaultTimezone().getOffset(Date().time) / 60_000 * -1).toString()
    }

    override fun getAdtechScope(): String {
        // The app's package name is sent as the adtech scope.
        return application.applicationContext.packageName
    }

    override fun getFingerprint(): String {
        // Builds a JSON object from two keys: "fingerprint" holds Build.FINGERPRINT and
        // "static_id" holds the device UUID from idInteractor.
        return mutableMapOf<String, String>()
            .addIfNonNullValue("fingerprint", Build.FINGERPRINT)
            .addIfNonNullValue("static_id", idInteractor.getDeviceUuid())
            .toJsonString()
    }

    override fun getDevice(): String {
        return Build.DEVICE
    }

    override fun getModel(): String {
        return Build.MODEL
    }

    override fun getOS(): String? {
        // These are JVM system properties, so they may be absent, which is why both getters return
        // a nullable String.
        return System.getProperty("os.name")
    }

    override fun getOSVersion(): String? {
        return System.getProperty("os.version")
    }

    override suspend fun getDataForWebView(): String {
        // It reads session, event and id data through SessionModule, EventModule and IdModule
        // rather than through the constructor-injected interactors. dvc_type and dvcid_type are
        // fixed strings, and os_info joins OS name and version with one space.
        return mutableMapOf<String, String>()
            .addIfNonNullValue("session_id", SessionModule.sessionInteractor.getData())
            .addIfNonNullValue("app_name", EventModule.eventInteractor.getAppName())
            .addIfNonNullValue("app_ver", EventModule.eventInteractor.getAppVersion())
            .addIfNonNullValue("dvc_type", "android")
            .addIfNonNullValue("os_info", EventModule.eventInteractor.getOS() + " " + EventModule.eventInteractor.getOSVersion())
            .addIfNonNullValue("dvcid_type", "3")
            .addIfNonNullValue("dvc_id", IdModule.idInteractor.getGaid())
            .addIfNonNullValue("dvc_mnfc", EventModule.eventInteractor.getManufacturer())
            .addIfNonNullValue("dvc_mdl", EventModule.eventInteractor.getModel())
            .addIfNonNullValue("android_id", IdModule.idInteractor.getAndroidId())
            .addIfNonNullValue("app_set_id", IdModule.idInteractor.getAppSetId())
            .toJsonString()
    }

    /**
     * The counter is held only in memory and starts at 0, so the first event tracked by an
     * instance gets 1. It is not seeded from the loaded session, which means each new instance
     * starts counting again.
     */
    private val atomicEventCounter = AtomicLong(0L)

    override fun trackPageView(activityName: String, url: String?, title: String?) {
        // The outer job from the SDK scope is the one handed to compositeJob, and its handler logs
        // failures. The actual work runs in a child launch.
        val job = LibraryModule.sdkCoroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                Logger.log("EventRepository.trackPageView(): throwable = $throwable")
                throwable.printStackTrace()
            }) {
            launch {
                // Session params are refreshed before any id, setting or session read below.
                sessionInteractor.updateSessionParams()

                val projectId = idInteractor.getProjectId()
                val userId = idInteractor.getUserId()
                val publisherId = idInteractor.getPublisherId()
                val publisherScope = settingsInteractor.getPublisherScope()
                val phoneHash = settingsInteractor.getPhoneHash()
                val emailHash = settingsInteractor.getEmailHash()

                val session = sessionInteractor.loadSession()
                // incrementAndGet gives each event a distinct number even when several launches
                // run at once. For example, two page views followed by one custom event get 1, 2
                // and 3.
                val eventCounter = atomicEventCounter.incrementAndGet()
                val updatedSession = session.copy(eventCounter = eventCounter)
                // The session is saved with the new counter before the event is built or sent, so
                // the stored value moves forward even if sending later fails.
                sessionInteractor.saveSession(updatedSession)

                // The top100 id depends on the project id, so it is looked up after it. The same
                // value fills both adtechId and top100Id.
                val top100Id = idInteractor.getTop100Id(projectId)

                // Both screenSize and browserSize get the same getScreenSizes() result.
                val event = Event(
                    eventType = "base",
                    eventName = "page_view",
                    sessionId = session.sessionId,
                    sessionCounter = session.sessionCounter.toString(),
                    sessionEventCounter = eventCounter.toString(),
                    version = "0.1.6",
                    counterType = "android",
                    adtechId = top100Id,
                    userId = userId,
                    top100Id = top100Id,

                    adtechScope = getAdtechScope(),
                    publisherId = publisherId,
                    publisherScope = publisherScope,
                    emailHash = emailHash,
                    phoneHash = phoneHash,
                    fingerprint = getFingerprint(),
                    model = getModel(),
                    device = getDevice(),
                    os = getOS(),
                    osVersion = getOSVersion(),
                    androidId = idInteractor.getAndroidId(),
                    gaid = idInteractor.getGaid(),
                    appSetId = idInteractor.getAppSetId(),
                    url = url,
                    screenName = activityName,
                    projectId = projectId,
                    requestId = idInteractor.getRequestId(Event.Type.EVENT_PAGE_VIEW),
                    eventId = idInteractor.getEventId(),
                    meta = Meta(
                        referer = url,
                        appName = getAppName(),
                        appVersion = getAppVersion(),
                        pageTitle = title,
                        manufacturer = getManufacturer(),
                        screenSize = getScreenSizes(),
                        browserSize = getScreenSizes(),
                        colorDepth = getColorDepth(),
                        productPlatform = getProductPlatform(),
                        encoding = getEncoding(),
                        language = getLanguage(),
                        timezone = getTimezone()
                    ).toMappedJsonString()
                )
                // The event is handed to the queue rather than sent directly from this coroutine.
                // Any exception thrown here propagates to the outer job's handler.
                networkInteractor.sendEventUsingQueue(event)
            }
        }
        // The outer job is added right after launch, whether or not its work has started.
        compositeJob.add(job)
    }

    override fun trackEvent(eventName: String, params: Map<String, String>?) {
        val job = LibraryModule.sdkCoroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                Logger.log("EventRepository.trackEvent(): throwable = $throwable")
                throwable.printStackTrace()
            }) {
            launch {
                // These steps follow the same order as in trackPageView: refresh, read ids and
                // settings, then advance and save the session counter.
                sessionInteractor.updateSessionParams()

                val projectId = idInteractor.getProjectId()
                val userId = idInteractor.getUserId()
                val publisherId = idInteractor.getPublisherId()
                val publisherScope = settingsInteractor.getPublisherScope()
                val phoneHash = settingsInteractor.getPhoneHash()
                val emailHash = settingsInteractor.getEmailHash()

                val session = sessionInteractor.loadSession()
                // This shares the counter with trackPageView, so custom events and page views are
                // numbered in one sequence.
                val eventCounter = atomicEventCounter.incrementAndGet()
                val updatedSession = session.copy(eventCounter = eventCounter)
                sessionInteractor.saveSession(updatedSession)

                // The same top100 id fills both adtechId and top100Id, as it does for page views.
                val top100Id = idInteractor.getTop100Id(projectId)

                // Custom events use eventType "cv" and carry no url or screen name. Their meta is
                // built only from the caller's params, which may be null.
                val event = Event(
                    eventType = "cv",
                    eventName = eventName,
                    sessionId = session.sessionId,
                    sessionCounter = session.sessionCounter.toString(),
                    sessionEventCounter = eventCounter.toString(),
                    version = "0.1.6",
                    counterType = "android",
                    adtechId = top100Id,
                    userId = userId,
                    top100Id = top100Id,

                    adtechScope = getAdtechScope(),
                    publisherId = publisherId,
                    publisherScope = publisherScope,
                    emailHash = emailHash,
                    phoneHash = phoneHash,
                    fingerprint = getFingerprint(),
                    model = getModel(),
                    device = getDevice(),
                    os = getOS(),
                    osVersion = getOSVersion(),
                    androidId = idInteractor.getAndroidId(),
                    gaid = idInteractor.getGaid(),
                    appSetId = idInteractor.getAppSetId(),
                    projectId = projectId,
                    requestId = idInteractor.getRequestId(Event.Type.EVENT_CUSTOM_VARS),
                    eventId = idInteractor.getEventId(),
                    meta = Meta().toMappedJsonString(params)
                )
                // A failure anywhere in this child is logged by the outer handler and is not
                // rethrown to the caller of trackEvent.
                networkInteractor.sendEventUsingQueue(event)
            }
        }
        compositeJob.add(job)
    }

    companion object {
        /**
         * Locale.getDefault is read on every call, so a change to the default locale shows up in
         * later events.
         */
        fun defaultLocale(): Locale {
            return Locale.getDefault()
        }

        /**
         * TimeZone.getDefault is read on every call, so getTimezone always uses the current
         * default zone and its current offset.
         */
        fun defaultTimezone(): TimeZone {
            return TimeZone.getDefault()
        }

    }

}
