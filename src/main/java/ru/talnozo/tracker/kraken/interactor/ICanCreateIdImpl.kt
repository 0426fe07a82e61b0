/*
 * Exposes ID creation as a use case backed by IdRepository.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanCreateId
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanCreateIdImpl(
    private val idRepository: IdRepository
) : ICanCreateId{

    /**
     * Not suspending, so callers need no coroutine.
     */
    override fun createId(): String {
        return idRepository.createId()
    }
}
