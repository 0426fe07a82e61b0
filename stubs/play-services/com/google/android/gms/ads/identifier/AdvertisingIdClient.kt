// Stand-in for Google Play services' AdvertisingIdClient, which asks the Play services app on a
// device: here the advertising id is a random UUID made once per process.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

object AdvertisingIdClient {

    private val advertisingId = UUID.randomUUID().toString()

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = Info(advertisingId)

    class Info(val id: String?)
}
