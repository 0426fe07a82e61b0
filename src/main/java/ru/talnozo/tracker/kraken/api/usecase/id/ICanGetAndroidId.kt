/*
 * Module-internal synchronous contract yielding the Android id as non-null text.
 */
package ru.talnozo.tracker.kraken.api.usecase.id

internal interface ICanGetAndroidId {
    fun getAndroidId(): String
}
