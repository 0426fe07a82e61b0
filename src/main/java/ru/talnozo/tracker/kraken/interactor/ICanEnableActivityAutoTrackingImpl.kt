/*
 * Turns on automatic activity tracking by forwarding the request to ActivityRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.activity.ICanEnableActivityAutoTracking
import ru.talnozo.tracker.kraken.repository.ActivityRepository

internal class ICanEnableActivityAutoTrackingImpl(
    private val activityRepository: ActivityRepository
) : ICanEnableActivityAutoTracking {

    /**
     * Paired with disableActivityAutoTracking; when built by ActivityInteractor, both act on the
     * same repository.
     */
    override fun enableActivityAutoTracking() {
        activityRepository.enableActivityAutoTracking()
    }
}
