/*
 * Turns off automatic activity tracking by forwarding the request to ActivityRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.activity.ICanDisableActivityAutoTracking
import ru.talnozo.tracker.kraken.repository.ActivityRepository

internal class ICanDisableActivityAutoTrackingImpl(
    private val activityRepository: ActivityRepository
) : ICanDisableActivityAutoTracking {

    /**
     * Returns nothing, so callers get no sign of whether tracking was already off.
     */
    override fun disableActivityAutoTracking() {
        activityRepository.disableActivityAutoTracking()
    }
}
