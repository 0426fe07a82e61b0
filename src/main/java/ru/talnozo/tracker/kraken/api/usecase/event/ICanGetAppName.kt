/*
 * Module-internal contract yielding the app name as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

internal interface ICanGetAppName {
    fun getAppName(): String
}
