/*
 * Contract to remove activity lifecycle callbacks, the counterpart of registering them.
 */
package ru.talnozo.tracker.kraken.api.usecase.activity

interface ICanUnregisterActivityLifecycleCallbacks {
    fun unregisterActivityLifecycleCallbacks()
}
