/*
 * Copies static android.os.Build fields into a fixed map of eleven keys.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier.helper

import android.os.Build

internal class BuildHelper {

    fun getBuildInfo(): Map<String, String> {
        return mapOf(
            "BOARD" to Build.BOARD,
            "BRAND" to Build.BRAND,
            "DISPLAY" to Build.DISPLAY,
            "CPU_ABI" to Build.SUPPORTED_32_BIT_ABIS.joinToString("/"),
            "CPU_ABI2" to Build.SUPPORTED_64_BIT_ABIS.joinToString("/"),
            "RADIO_VERSION" to Build.getRadioVersion(),
            "HARDWARE" to Build.HARDWARE,
            "ID" to Build.ID,
            "MANUFACTURER" to Build.MANUFACTURER,
            "MODEL" to Build.MODEL,
            "DEVICE" to Build.DEVICE
        )
    }
}
