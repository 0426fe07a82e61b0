/*
 * Lazily builds the activity-tracking chain: an ActivityAutoTracking callback object, an
 * ActivityRepository that joins it with the application and storage interactor, and the
 * ActivityInteractor that the SDK uses. Nothing is built until activityInteractor is first read,
 * which also reads LibraryModule.application and StorageModule.storageInteractor.
 */
package ru.talnozo.tracker.kraken.di

import android.app.Application
import ru.talnozo.tracker.kraken.repository.ActivityRepository
import ru.talnozo.tracker.kraken.interactor.ActivityInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor

internal object ActivityModule {

    internal val activityInteractor: ActivityInteractor by lazy {
        provideActivityInteractor(activityRepository)
    }

    /**
     * Kotlin's default lazy is synchronized, so every thread gets the same repository instance.
     */
    private val activityRepository: ActivityRepository by lazy {
        provideActivityRepository(
            application = LibraryModule.application,
            activityLifecycleCallbacks = activityLifecycleCallbacks,
            storageInteractor = StorageModule.storageInteractor
        )
    }

    /**
     * It is typed as plain lifecycle callbacks, so the enable and disable methods of
     * ActivityAutoTracking are not reachable through this property.
     */
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks by lazy {
        provideActivityLifecycleCallbacks()
    }

    private fun provideActivityLifecycleCallbacks(): Application.ActivityLifecycleCallbacks {
        return ActivityAutoTracking()
    }

    private fun provideActivityRepository(
        application: Application,
        activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks,
        storageInteractor: StorageInteractor
    ) = ActivityRepository(
        application = application,
        activityLifecycleCallbacks = activityLifecycleCallbacks,
        storageInteractor = storageInteractor
    )

    private fun provideActivityInteractor(activityRepository: ActivityRepository) =
        ActivityInteractor(activityRepository = activityRepository)
}
