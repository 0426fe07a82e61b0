/*
 * Module-internal suspending contract yielding the project id as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.id

internal interface ICanGetProjectId {
    suspend fun getProjectId(): String
}
