/*
 * Implements ICanGetPublisherId by suspending on IdRepository.getPublisherId and returning its
 * nullable result as is.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetPublisherId
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetPublisherIdImpl(
    private val idRepository: IdRepository
) : ICanGetPublisherId {

    override suspend fun getPublisherId(): String? = idRepository.getPublisherId()
}
