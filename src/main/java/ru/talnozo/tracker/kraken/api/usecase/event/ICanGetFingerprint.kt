/*
 * Public contract yielding a fingerprint as text, which is never null.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

interface ICanGetFingerprint {
    fun getFingerprint(): String
}
