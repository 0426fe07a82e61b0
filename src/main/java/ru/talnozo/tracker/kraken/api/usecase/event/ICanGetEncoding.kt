/*
 * Public contract yielding the encoding as text, which is never null.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

interface ICanGetEncoding {

    fun getEncoding(): String
}
