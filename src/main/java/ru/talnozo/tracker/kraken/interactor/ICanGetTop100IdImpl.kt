package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetTop100Id
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetTop100IdImpl(
    private val idRepository: IdRepository
) : ICanGetTop100Id {

    /**
     * A null result is passed on; callers must handle a missing id for projectId.
     */
    override suspend fun getTop100Id(projectId: String): String? = idRepository.getTop100Id(projectId)
}
