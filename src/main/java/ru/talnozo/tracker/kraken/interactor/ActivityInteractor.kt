/*
 * Gathers six activity use cases into one object through Kotlin interface delegation, so a caller
 * holding an ActivityInteractor can call any of their methods. Each call is forwarded to its own
 * Impl instance, and every Impl is built once, when the interactor is constructed, around the same
 * ActivityRepository instance.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.api.usecase.activity.ICanDisableActivityAutoTracking
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanEnableActivityAutoTracking
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanLoadActivityNames
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanRegisterActivityLifecycleCallbacks
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanSaveActivityName
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanUnregisterActivityLifecycleCallbacks
import ru.talnozo.tracker.kraken.repository.ActivityRepository

/**
 * Adding a use case means adding its interface to this list and passing the same repository into
 * its Impl.
 */
internal class ActivityInteractor(
    private val activityRepository: ActivityRepository
) : ICanSaveActivityName by ICanSaveActivityNameImpl(
    activityRepository
), ICanLoadActivityNames by ICanLoadActivityNamesImpl(
    activityRepository
), ICanRegisterActivityLifecycleCallbacks by ICanRegisterActivityLifecycleCallbacksImpl(
    activityRepository
), ICanUnregisterActivityLifecycleCallbacks by ICanUnregisterActivityLifecycleCallbacksImpl(
    activityRepository
), ICanEnableActivityAutoTracking by ICanEnableActivityAutoTrackingImpl(
    activityRepository
), ICanDisableActivityAutoTracking by ICanDisableActivityAutoTrackingImpl(
    activityRepository
)
