/*
 * Supplies the app set ID as a use case by reading it from IdRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetAppSetId
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetAppSetIdImpl(
    private val idRepository: IdRepository
) : ICanGetAppSetId{

    /**
     * Suspends, so unlike getAndroidId it must be called from a coroutine.
     */
    override suspend fun getAppSetId(): String {
        return idRepository.getAppSetId()
    }
}
