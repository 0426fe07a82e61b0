/*
 * Module-internal contract yielding the adtech scope as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

internal interface ICanGetAdtechScope {
    fun getAdtechScope(): String
}
