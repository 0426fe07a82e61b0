/*
 * Supplies the identifiers a tracker attaches to its data: random hex ids, a persisted per-project
 * id, event and request ids built from clock time and random numbers, and device-level ids read
 * from Android settings, Google Play services and a UUID generator. The stored id goes through
 * StorageInteractor. Project, user and publisher ids come from settings loaded by
 * SettingsInteractor. Request ids share one cached value: a page-view call replaces it and a
 * custom-vars call reuses it, so the order of those calls decides which id custom vars get.
 * Blocking Play-services calls are moved onto the IO dispatcher.
 */
package ru.talnozo.tracker.kraken.repository

import android.content.Context
import android.provider.Settings

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.Tasks

import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.roundToLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.talnozo.tracker.kraken.api.usecase.id.ICanCreateId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetAndroidId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetAppSetId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetDeviceUuid
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetEventId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetGaid
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetProjectId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetPublisherId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetRequestId
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetTop100Id
import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetUserId
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.UuidGenerator
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.impl.BuildProviderImpl
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.impl.CameraProviderImpl
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.impl.DeviceProviderImpl
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.log.Logger

internal class IdRepository(
        private val applicationContext: Context,
        private val storageInteractor: StorageInteractor,
        private val settingsInteractor: SettingsInteractor
) : ICanCreateId,
        ICanGetTop100Id,
        ICanGetEventId,
        ICanGetRequestId,
        ICanGetUserId,
        ICanGetProjectId,
        ICanGetPublisherId,
        ICanGetAndroidId,
        ICanGetGaid,
        ICanGetAppSetId,
        ICanGetDeviceUuid {

    override fun createId(): String {
        // Stripping the dashes leaves the UUID's 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "")
    }

    private val top100IdMutex = Mutex()

    override suspend fun getTop100Id(projectId: String) : String {
        // The candidate is built before locking, so a failure or an empty flow still returns a
        // usable id. It is stored only when the saved entry is blank.
        var top100Id = "t1.$projectId.${createId()}.${Date().time}"
        try {
            // The lock serializes read-then-store within this instance, so two concurrent callers
            // cannot both see a blank entry and save different ids. firstOrNull collects only the
            // first emission.
            top100IdMutex.withLock {
                // Reuse a stored id if present, otherwise persist the freshly generated one
                storageInteractor
                        .getStorageEntryValueByKey("top100_id")
                        .map {
                            if (it.isNotBlank()) {
                                top100Id = it
                            } else {
                                Logger.log("IdRepository.getTop100Id(): top100Id = $top100Id")
                                storageInteractor.addStorageEntry("top100_id", top100Id)
                            }
                            top100Id
                        }
                        .firstOrNull()
            }
        } catch (e: Exception) {
            Logger.log("IdRepository.getTop100Id(): exception = $e")
            e.printStackTrace()
        }
        // After an exception, or when the flow emits nothing, this is the fresh candidate, which
        // was never saved.
        return top100Id
    }

    override fun getEventId(): String {
        // Keeps only the last eight digits of the millisecond time, so the id is four random
        // digits, then up to eight time digits, then four more random digits.
        val timeRemainder = Date().time % 100000000
        var eventId = "${getRandomFromIntervalInclusive(1000, 9999)}" +
                "$timeRemainder" +
                "${getRandomFromIntervalInclusive(1000, 9999)}"
        // The remainder drops leading zeros. For example, a remainder of 1234 gives a 12-character
        // id, and four zeros pad it to 16.
        while (eventId.length < 16) {
            eventId += "0"
        }
        return eventId
    }

    private fun getRandomFromIntervalInclusive(min: Int, max: Int) : Int {
        // Math.random is in [0,1), so scaling by max+1-min and truncating yields min..max
        // inclusive. For 1000..9999 that is 9000 possible values.
        return (min + Math.random() * (max + 1 - min)).toInt()
    }

    private val cachedRequestId = AtomicReference<String>()

    override suspend fun getRequestId(eventType: Event.Type): String {
        return when(eventType) {
            Event.Type.EVENT_PAGE_VIEW -> {
                val newRequestId = generateRequestId()
                // Cached so that later custom-vars events share this page view's id.
                cachedRequestId.set(newRequestId)
                newRequestId
            }
            Event.Type.EVENT_CUSTOM_VARS -> {
                // With no page view yet, a fresh id is returned but not cached, so repeated calls
                // each get a different one.
                if (cachedRequestId.get().isNullOrBlank()) {
                    generateRequestId()
                } else {
                    cachedRequestId.get()
                }
            }
            else -> {
                // Every event type other than these two throws.
                throw NotImplementedError("getRequestId() for this event not yet implemented")
            }
        }
    }

    private fun generateRequestId(): String {
        // Seconds since the epoch, a dash, then a random number between 0 and Integer.MAX_VALUE.
        return "${Date().time / 1000}-${(Math.random() * Integer.MAX_VALUE).roundToLong()}"
    }

    override fun getAndroidId(): String {
        return Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }

    override suspend fun getGaid(): String? {
        // Any exception is logged and turned into null, so callers must handle a missing
        // advertising id.
        return withContext(Dispatchers.IO) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
            } catch (e: Exception) {
                Logger.log("IdRepository.getGaid(): error = $e")
                e.printStackTrace()
                null
            }
        }
    }

    override suspend fun getAppSetId(): String {
        return withContext(Dispatchers.IO) {
            // Tasks.await blocks until the task completes. There is no catch here, so a failed
            // task reaches the caller as an exception.
            Tasks.await(AppSet.getClient(applicationContext).appSetIdInfo).id
        }
    }

    override suspend fun getProjectId(): String {
        // Missing settings or a null projectId throw here, while the user and publisher lookups
        // below just return null.
        return settingsInteractor.loadSettings()?.projectId ?: throw IllegalStateException("projectId should not be null")
    }

    override suspend fun getUserId(): String? {
        return settingsInteractor.loadSettings()?.userId
    }

    override suspend fun getPublisherId(): String? {
        return settingsInteractor.loadSettings()?.publisherId
    }

    override fun getDeviceUuid(): String {
        // A new generator with fresh providers is built on every call.
        return UuidGenerator(applicationContext,
                BuildProviderImpl(),
                CameraProviderImpl(applicationContext),
                DeviceProviderImpl()
        ).deviceUuid.toString()
    }
}
