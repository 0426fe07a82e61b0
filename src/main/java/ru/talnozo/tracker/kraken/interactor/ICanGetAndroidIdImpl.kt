/*
 * Supplies the Android ID as a use case by reading it from IdRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetAndroidId
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetAndroidIdImpl(
    private val idRepository: IdRepository
) : ICanGetAndroidId {

    /**
     * Synchronous, unlike getAppSetId, which suspends.
     */
    override fun getAndroidId(): String {
        return idRepository.getAndroidId()
    }
}
