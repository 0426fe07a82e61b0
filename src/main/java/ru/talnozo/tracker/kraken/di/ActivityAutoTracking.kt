/*
 * Tracks started activities: while auto tracking is enabled, each started activity's simple class
 * name is saved and a page view is tracked for it. Each start launches a coroutine in the SDK
 * scope, with failures logged and printed. The job is stored in a CompositeJob under the
 * activity's hash code, and destroying that activity cancels it. The enable and disable methods
 * flip a shared atomic flag that the coroutine reads when it runs, not when it is launched.
 */
package ru.talnozo.tracker.kraken.di

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanDisableActivityAutoTracking
import ru.talnozo.tracker.kraken.api.usecase.activity.ICanEnableActivityAutoTracking
import ru.talnozo.tracker.kraken.coroutine.CompositeJob
import ru.talnozo.tracker.kraken.data.abstract_.AbstractActivityLifecycleCallbacks
import ru.talnozo.tracker.kraken.log.Logger

internal class ActivityAutoTracking : AbstractActivityLifecycleCallbacks(), ICanEnableActivityAutoTracking,
    ICanDisableActivityAutoTracking {

    /**
     * The public toggles write this flag and coroutines read it, so it is atomic; tracking starts
     * disabled.
     */
    internal val atomicActivityAutoTracking = AtomicBoolean(false)

    private val compositeJob = CompositeJob()

    override fun onActivityStarted(activity: Activity) {

        val generalCoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->

            Logger.log("ActivityAutoTracking.onActivityStarted(): throwable = $throwable")

            throwable.printStackTrace()
        }

        val coroutineJob = LibraryModule.sdkCoroutineScope.launch(generalCoroutineExceptionHandler) {

            launch {

                // Because the flag is read inside the job, disabling tracking after the start but
                // before the job runs still skips it.
                if (!atomicActivityAutoTracking.get()) return@launch

                val activityName = activity.javaClass.simpleName
                ActivityModule.activityInteractor.saveActivityName(activityName)

                val location = "app://${activity.application.packageName}." +
                        "${activity.application.javaClass.simpleName}/$activityName"
                EventModule.eventInteractor.trackPageView(activityName, location, null)
            }
        }
        
        // Jobs are kept under their activity, so that its pending one can be cancelled when it is
        // destroyed.
        compositeJob.add(coroutineJob, activity.hashCode().toString())
    }

    override fun onActivityDestroyed(activity: Activity) {

        super.onActivityDestroyed(activity)
        // A destroyed activity cancels only the pending job started for it.
        compositeJob.cancel(activity.hashCode().toString())
    }

    override fun enableActivityAutoTracking() {
        atomicActivityAutoTracking.set(true)
    }

    override fun disableActivityAutoTracking() {
        atomicActivityAutoTracking.set(false)
    }
}
