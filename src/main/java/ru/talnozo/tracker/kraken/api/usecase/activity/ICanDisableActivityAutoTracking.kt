/*
 * Single-call contract to switch off automatic activity tracking; returns nothing.
 */
package ru.talnozo.tracker.kraken.api.usecase.activity

interface ICanDisableActivityAutoTracking {
    fun disableActivityAutoTracking()
}
