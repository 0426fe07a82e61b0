/*
 * Refreshes session parameters through SessionRepository. The suspending call takes no input and
 * returns nothing, so the repository decides which values change.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.session.ICanUpdateSessionParams
import ru.talnozo.tracker.kraken.repository.SessionRepository

internal class ICanUpdateSessionParamsImpl(private val sessionRepository: SessionRepository) :
    ICanUpdateSessionParams {
    override suspend fun updateSessionParams() {
        sessionRepository.updateSessionParams()
    }
}
