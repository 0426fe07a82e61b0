/*
 * Single-call contract to switch on automatic activity tracking; returns nothing.
 */
package ru.talnozo.tracker.kraken.api.usecase.activity

interface ICanEnableActivityAutoTracking {
    fun enableActivityAutoTracking()
}
