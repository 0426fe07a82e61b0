/*
 * Synchronous contract that creates an id string and takes no input.
 */
package ru.talnozo.tracker.kraken.api.usecase.id

interface ICanCreateId {
    fun createId(): String
}
