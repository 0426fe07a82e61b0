/*
 * Suspending contract yielding the app set id as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.id

interface ICanGetAppSetId {
    suspend fun getAppSetId(): String
}
