/*
 * Reports a fixed set of Android build properties as a string map for ParamsProvider consumers,
 * rebuilding the map from Build on every read of params with no caching.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier.impl

import android.os.Build
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.api.ParamsProvider

class BuildProviderImpl : ParamsProvider {
    private val boardKey = "BOARD"
    private val brandKey = "BRAND"
    private val displayKey = "DISPLAY"
    /**
     * CPU_ABI and CPU_ABI2 carry the slash-joined 32-bit and 64-bit supported ABI lists rather
     * than single ABIs, so a device with no 64-bit ABIs gets an empty string under CPU_ABI2.
     */
    private val cpuFirstAbiKey = "CPU_ABI"
    private val cpuSecondAbiKey = "CPU_ABI2"
    private val radioKey = "RADIO_VERSION"
    private val hardwareKey = "HARDWARE"
    private val idKey = "ID"
    private val manufacturerKey = "MANUFACTURER"
    private val modelKey = "MODEL"
    private val deviceKey = "DEVICE"

    override val params: Map<String, String> get() {
        return mapOf(
            boardKey to Build.BOARD,
            brandKey to Build.BRAND,
            displayKey to Build.DISPLAY,
            cpuFirstAbiKey to Build.SUPPORTED_32_BIT_ABIS.joinToString("/"),
            cpuSecondAbiKey to Build.SUPPORTED_64_BIT_ABIS.joinToString("/"),
            radioKey to Build.getRadioVersion(),
            hardwareKey to Build.HARDWARE,
            idKey to Build.ID,
            manufacturerKey to Build.MANUFACTURER,
            modelKey to Build.MODEL,
            deviceKey to Build.DEVICE
        )
    }
}
