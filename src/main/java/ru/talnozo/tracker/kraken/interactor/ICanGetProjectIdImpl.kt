/*
 * Implements ICanGetProjectId with a suspending call to IdRepository, returning its non-null
 * project id string unchanged.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetProjectId
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetProjectIdImpl(
    private val idRepository: IdRepository
) : ICanGetProjectId {

    override suspend fun getProjectId(): String = idRepository.getProjectId()
}
