/*
 * Implements ICanLoadActivityNames with a suspending call to ActivityRepository, returning its set
 * of activity names as given, which as a Set holds no duplicates.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.activity.ICanLoadActivityNames
import ru.talnozo.tracker.kraken.repository.ActivityRepository

internal class ICanLoadActivityNamesImpl(
    private val activityRepository: ActivityRepository
) : ICanLoadActivityNames {

    override suspend fun loadActivityNames(): Set<String> = activityRepository.loadActivityNames()
}
