/*
 * Module-internal contract yielding the product platform as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

internal interface ICanGetProductPlatform {

    fun getProductPlatform(): String
}
