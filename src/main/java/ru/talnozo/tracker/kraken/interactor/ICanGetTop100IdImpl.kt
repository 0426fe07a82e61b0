package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetTop100Id
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetTop100IdImpl(
    private val idRepository: IdRepository
) : ICanGetTop100Id {

    /**
     * The id for projectId is passed on as IdRepository gives it.
     */
    override suspend fun getTop100Id(projectId: String): String = idRepository.getTop100Id(projectId)
}
