/*
 * Implements ICanIncreaseEventCounter by making one call to SessionRepository.increaseEventCounter
 * for each suspending invocation and returning once that call finishes.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.session.ICanIncreaseEventCounter
import ru.talnozo.tracker.kraken.repository.SessionRepository

internal class ICanIncreaseEventCounterImpl(
    private val sessionRepository: SessionRepository
) : ICanIncreaseEventCounter {

    override suspend fun increaseEventCounter() {
        sessionRepository.increaseEventCounter()
    }
}
