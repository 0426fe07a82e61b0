package ru.talnozo.tracker.kraken.api.usecase.event

/**
 * Public getter. Callers need no coroutine and get a non-null String.
 */
interface ICanGetOS {

    fun getOS(): String
}
