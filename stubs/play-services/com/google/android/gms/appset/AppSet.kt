// Stand-in for Google Play services' App Set API, which asks the Play services app on a device:
// here the app set id is a random UUID made once per process, handed out as a finished task.
package com.google.android.gms.appset

import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.UUID

object AppSet {

    private val appSetId = UUID.randomUUID().toString()

    @JvmStatic
    fun getClient(context: Context): AppSetIdClient = AppSetIdClient(appSetId)
}

class AppSetIdClient(private val appSetId: String) {

    val appSetIdInfo: Task<AppSetIdInfo>
        get() = Task(AppSetIdInfo(appSetId))
}

class AppSetIdInfo(val id: String)
