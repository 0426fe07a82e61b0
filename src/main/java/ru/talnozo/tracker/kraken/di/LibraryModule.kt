/*
 * Holds the Application handed to activate and lazily built shared objects: one configured Gson
 * and a coroutine scope on the IO dispatcher. Reading application before activate has run throws,
 * because it is an unset lateinit.
 */
package ru.talnozo.tracker.kraken.di

import android.app.Application
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object LibraryModule {
    @Volatile
    lateinit var application: Application
        private set

    @Volatile
    internal var libraryIsActivated = false
        private set

    /**
     * Stores the Application only while none is set, so a call made after one is stored keeps that
     * first Application and only raises the flag; the result is true in every case.
     */
    internal fun activate(application: Application): Boolean {
        if (!this::application.isInitialized) {
            synchronized(this) {
                this.application = application
                libraryIsActivated = true
            }
        } else {
            libraryIsActivated = true
        }

        return true
    }

    internal val gson: Gson by lazy { provideGson() }

    private val sdkCoroutineContext: CoroutineContext by lazy { provideSdkCoroutineContext() }

    internal val sdkCoroutineScope: CoroutineScope by lazy { provideSdkCoroutineScope() }

    /**
     * With the underscore policy, a field named sessionId is written and read as session_id.
     */
    private fun provideGson(): Gson {
        return GsonBuilder()
            .setLenient()
            .setPrettyPrinting()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the whole
     * scope.
     */
    private fun provideSdkCoroutineContext(): CoroutineContext {
        return Dispatchers.IO + SupervisorJob()
    }

    private fun provideSdkCoroutineScope(): CoroutineScope {
        return CoroutineScope(
            context = sdkCoroutineContext
        )
    }
}
