/*
 * Public contract yielding the manufacturer as text, which is never null.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

interface ICanGetManufacturer {

    fun getManufacturer(): String
}
