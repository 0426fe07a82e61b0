/*
 * Module-internal contract yielding the app version as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

internal interface ICanGetAppVersion {
    fun getAppVersion(): String
}
