/*
 * Public contract yielding color depth as text, which is never null.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

interface ICanGetColorDepth {

    fun getColorDepth(): String
}
