/*
 * Detaches activity lifecycle callbacks through ActivityRepository without suspending. What
 * happens when nothing is registered is decided entirely by that repository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.activity.ICanUnregisterActivityLifecycleCallbacks
import ru.talnozo.tracker.kraken.repository.ActivityRepository

internal class ICanUnregisterActivityLifecycleCallbacksImpl(
    private val activityRepository: ActivityRepository
) : ICanUnregisterActivityLifecycleCallbacks {

    override fun unregisterActivityLifecycleCallbacks() {
        activityRepository.unregisterActivityLifecycleCallbacks()
    }
}
