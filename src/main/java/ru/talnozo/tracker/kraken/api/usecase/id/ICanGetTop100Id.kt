/*
 * Suspending contract turning a project id into its Top100 id string.
 */
package ru.talnozo.tracker.kraken.api.usecase.id

interface ICanGetTop100Id {
    suspend fun getTop100Id(projectId: String): String
}
