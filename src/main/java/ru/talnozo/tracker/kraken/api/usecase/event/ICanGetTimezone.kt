/*
 * Public contract yielding the timezone as text, which is never null.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

interface ICanGetTimezone {

    fun getTimezone(): String
}
