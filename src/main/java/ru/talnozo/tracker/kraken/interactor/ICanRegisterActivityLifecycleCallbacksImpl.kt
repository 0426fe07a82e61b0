/*
 * Implements ICanRegisterActivityLifecycleCallbacks by delegating to ActivityRepository; every
 * call reaches the repository, since this class keeps no record of earlier registration.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.activity.ICanRegisterActivityLifecycleCallbacks
import ru.talnozo.tracker.kraken.repository.ActivityRepository

internal class ICanRegisterActivityLifecycleCallbacksImpl(
    private val activityRepository: ActivityRepository
) : ICanRegisterActivityLifecycleCallbacks {

    override fun registerActivityLifecycleCallbacks() {
        activityRepository.registerActivityLifecycleCallbacks()
    }
}
