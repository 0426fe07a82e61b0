/*
 * Synchronous contract in the session package returning data as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.session

interface ICanGetData {
    fun getData(): String
}
