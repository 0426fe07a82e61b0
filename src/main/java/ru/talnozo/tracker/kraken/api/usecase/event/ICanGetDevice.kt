/*
 * Public contract yielding the device value as text, which is never null.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

interface ICanGetDevice {

    fun getDevice(): String
}
