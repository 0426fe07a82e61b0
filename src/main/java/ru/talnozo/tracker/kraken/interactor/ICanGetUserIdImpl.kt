/*
 * Implements ICanGetUserId as a suspending pass-through to IdRepository, so callers must handle a
 * null user id.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetUserId
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetUserIdImpl(
    private val idRepository: IdRepository
) : ICanGetUserId {

    override suspend fun getUserId(): String? = idRepository.getUserId()
}
