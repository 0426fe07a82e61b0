/*
 * Keeps the set of activity names in storage under the "activities" key and attaches the given
 * lifecycle callbacks to the application. Saving reads the stored names, merges in the new one and
 * writes the result back while holding a mutex. Loading takes the first value the storage flow
 * emits and splits it on dots. Turning auto tracking on or off is handed to the callbacks object
 * itself.
 */
package ru.talnozo.tracker.kraken.repository

import android.app.Application
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanDisableActivityAutoTracking
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanEnableActivityAutoTracking
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanLoadActivityNames
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanRegisterActivityLifecycleCallbacks
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanSaveActivityName
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanUnregisterActivityLifecycleCallbacks
import ru.talnozo.tracker.kraken.extension.toDotSeparatedString
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.log.Logger

internal class ActivityRepository(private val application: Application,
                                  private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks,
                                  private val storageInteractor: StorageInteractor,
                                  ) : ICanRegisterActivityLifecycleCallbacks,
		ICanUnregisterActivityLifecycleCallbacks,
		ICanSaveActivityName,
		ICanLoadActivityNames,
		ICanEnableActivityAutoTracking,
		ICanDisableActivityAutoTracking {

	/**
	 * Guards the read-merge-write in saveActivityName so that two concurrent saves cannot both
	 * read the old set and lose one name. Mutex is not reentrant, which works here because
	 * loadActivityNames never takes it.
	 */
	private val activityNamesMutex: Mutex = Mutex()

	override fun registerActivityLifecycleCallbacks() =
			application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

	override fun unregisterActivityLifecycleCallbacks() =
			application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)

	override suspend fun saveActivityName(activityName: String) {
		activityNamesMutex.withLock {
			val existingActivityNames = loadActivityNames()
			// When nothing is stored yet, the single name is written as is, without a trailing
			// dot. Otherwise the names are merged as a set: stored "Main." plus "Settings" gives
			// {Main, Settings}. A name that is already present leaves the set unchanged, but the
			// entry is still rewritten.
			val newActivityNamesString = if (existingActivityNames.isEmpty()) {
				activityName
			} else {
				val newActivityNames = existingActivityNames.toMutableSet()
				newActivityNames += activityName
				newActivityNames.toDotSeparatedString()
			}

			storageInteractor.addStorageEntry("activities", newActivityNamesString)
		}
	}

	override suspend fun loadActivityNames(): Set<String> {
		var result = emptySet<String>()

		// firstOrNull stops collecting after the first emission, so only that value is parsed. A
		// flow that is blank or empty leaves the result as the empty set.
		storageInteractor.getStorageEntryValueByKey("activities")
						.onEach {
							if (it.isNotBlank()) {
								result = parseActivityNames(it)
								Logger.log("ActivityRepository.loadActivityNames(): result = $result")
							}
						}
						.firstOrNull()

		return result
	}

	/**
	 * Splits on every dot: "a.b" gives {"a", "b"}, so a name containing a dot comes back as
	 * several names. The trailing dot that toDotSeparatedString writes is dropped first.
	 */
	internal fun parseActivityNames(activityNamesString: String): Set<String> =
			activityNamesString.removeSuffix(".").split(".").toSet()

	/**
	 * The callbacks object passed to the constructor must also implement this interface, or the
	 * cast throws ClassCastException.
	 */
	override fun disableActivityAutoTracking() =
			(activityLifecycleCallbacks as ICanDisableActivityAutoTracking).disableActivityAutoTracking()

	/**
	 * The same cast rule applies for the enabling interface.
	 */
	override fun enableActivityAutoTracking() =
			(activityLifecycleCallbacks as ICanEnableActivityAutoTracking).enableActivityAutoTracking()
}
