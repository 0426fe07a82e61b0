/*
 * Public contract yielding the language as text, which is never null.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

interface ICanGetLanguage {

    fun getLanguage(): String
}
