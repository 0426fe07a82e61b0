/*
 * Keeps coroutine Jobs under string keys for single or bulk cancellation.
 */
package ru.talnozo.tracker.kraken.coroutine

import kotlinx.coroutines.Job

class CompositeJob {

    private val jobMap = hashMapOf<String, Job>()

    /**
     * Reusing a key cancels the job it replaces.
     */
    fun add(job: Job, hash: String = job.hashCode().toString()) = jobMap.put(hash, job)?.cancel()

    fun cancel(hash: String) = jobMap[hash]?.cancel()

    fun cancel() {
        jobMap.entries.forEach {
            it.value.cancel()
        }
    }
}
