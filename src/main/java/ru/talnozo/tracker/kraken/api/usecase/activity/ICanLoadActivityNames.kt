/*
 * Suspending contract returning stored activity names as a set, so without duplicates.
 */
package ru.talnozo.tracker.kraken.api.usecase.activity

interface ICanLoadActivityNames {
    suspend fun loadActivityNames(): Set<String>
}
