// Stand-in for two device facts that Robolectric's host lacks: the Widevine systemId property of
// MediaDrm (a shadow, registered in robolectric.properties) and the ANDROID_ID in Settings.Secure
// (put there by the example and the tests). Each is made once per process.
package host

import android.content.Context
import android.media.MediaDrm
import android.provider.Settings
import java.util.UUID
import kotlin.random.Random
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MediaDrm::class)
class ShadowMediaDrm {

    @Implementation
    fun getPropertyString(propertyName: String): String? = if (propertyName == "systemId") systemId else null

    private companion object {
        val systemId = Random.nextInt(1, 100_000).toString()
    }
}

object HostDevice {

    private val androidId = UUID.randomUUID().toString().replace("-", "").take(16)

    fun putAndroidId(context: Context) {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, androidId)
    }
}
