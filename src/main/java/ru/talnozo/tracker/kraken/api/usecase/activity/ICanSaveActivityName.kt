/*
 * Suspending contract that stores one activity name and yields no result.
 */
package ru.talnozo.tracker.kraken.api.usecase.activity

interface ICanSaveActivityName {
    suspend fun saveActivityName(activityName: String)
}
