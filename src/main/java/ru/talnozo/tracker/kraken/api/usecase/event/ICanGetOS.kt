package ru.talnozo.tracker.kraken.api.usecase.event

/**
 * Public getter. Callers need no coroutine and get null when the OS name is unknown.
 */
interface ICanGetOS {

    fun getOS(): String?
}
