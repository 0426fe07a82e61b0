/*
 * Contract to register activity lifecycle callbacks; the unregister contract is its counterpart.
 */
package ru.talnozo.tracker.kraken.api.usecase.activity

interface ICanRegisterActivityLifecycleCallbacks {
    fun registerActivityLifecycleCallbacks()
}
