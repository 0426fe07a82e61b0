/*
 * Screen sizes come back as one string; its format is left to the implementation.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

interface ICanGetScreenSizes {

    fun getScreenSizes(): String
}
