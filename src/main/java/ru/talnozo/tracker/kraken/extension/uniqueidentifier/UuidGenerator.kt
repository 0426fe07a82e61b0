/*
 * Merges three ParamsProvider maps in the order build, camera, device, with later keys replacing
 * earlier ones, and hashes the joined values into a name-based UUID. The context is used only by
 * the default camera provider.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier

import android.content.Context
import java.util.UUID
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.api.ParamsProvider
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.api.UuidProvider
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.impl.BuildProviderImpl
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.impl.CameraProviderImpl
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.impl.DeviceProviderImpl

internal class UuidGenerator(
    context: Context,
    private val buildProvider: ParamsProvider = BuildProviderImpl(),
    private val cameraProvider: ParamsProvider = CameraProviderImpl(context),
    private val deviceProvider: ParamsProvider = DeviceProviderImpl()
) : UuidProvider {

    override val params: Map<String, String>
        get() = buildProvider.params +
                cameraProvider.params +
                deviceProvider.params

    override val deviceUuid: UUID
        get() {
            // params is rebuilt on every read, so it is read once here; only the values enter the
            // key, joined by "/".
            val key = params.map { it.value }.joinToString("/")
            return UUID.nameUUIDFromBytes(key.toByteArray())
        }
}
