/*
 * Public contract yielding the model as text, which is never null.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

interface ICanGetModel {

    fun getModel(): String
}
