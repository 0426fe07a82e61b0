package ru.talnozo.tracker.kraken.api.usecase.event

/**
 * Returned as text, so any formatting happens inside the implementation; null when unknown.
 */
interface ICanGetOSVersion {

    fun getOSVersion(): String?
}
