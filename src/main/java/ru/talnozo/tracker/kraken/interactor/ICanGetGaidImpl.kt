package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.id.ICanGetGaid
import ru.talnozo.tracker.kraken.repository.IdRepository

internal class ICanGetGaidImpl(
    private val idRepository: IdRepository
) : ICanGetGaid {

    /**
     * Suspends because the IdRepository call does; the result is null when the id cannot be read.
     */
    override suspend fun getGaid(): String? = idRepository.getGaid()
}
