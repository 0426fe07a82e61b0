/*
 * Implements the use case for storing an activity name by handing the name straight to
 * ActivityRepository, with no checks or transformation of its own.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.activity.ICanSaveActivityName
import ru.talnozo.tracker.kraken.repository.ActivityRepository

internal class ICanSaveActivityNameImpl(private val activityRepository: ActivityRepository) :
    ICanSaveActivityName {
    override suspend fun saveActivityName(activityName: String) {
        activityRepository.saveActivityName(activityName)
    }
}
