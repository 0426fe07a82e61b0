/*
 * Gathers device traits from three helpers into one string map and hashes its values into a
 * name-based UUID. getParams merges build constants, camera data, system properties, filtered
 * /proc/cpuinfo and /proc/meminfo fields and a MediaDrm property in that order. getDeviceUuid
 * re-reads all of these sources on every call.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier

import android.content.Context
import java.util.UUID
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.helper.BuildHelper
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.helper.CameraHelper
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.helper.DeviceHelper

internal class IdGenerator(
    private val buildHelper: BuildHelper = BuildHelper(),
    private val cameraHelper: CameraHelper = CameraHelper(),
    private val deviceHelper: DeviceHelper = DeviceHelper()
) {

    fun getParams(context: Context): Map<String, String> {
        val cameraInfo = cameraHelper.getCameraInfo(context)
        val kernelInfo = deviceHelper.getKernelInfoMap()
        // MODEL and HARDWARE also come from the build map, and cpuInfo is merged later, so its
        // values replace those.
        val cpuInfo = deviceHelper.getCpuInfoMap().filterKeys {
            neededProcessorKeys.contains(it)
        }
        val memoryInfo = deviceHelper.getMemoryInfoMap().filterKeys {
            neededMemoryKeys.contains(it)
        }

        return buildHelper.getBuildInfo() +
                cameraInfo +
                kernelInfo +
                cpuInfo +
                memoryInfo +
                deviceHelper.getWVDrmInfo()
    }

    fun getDeviceUuid(context: Context): UUID {
        // Keys are dropped and merge order sets the sequence, so values A and B give "A/B";
        // nameUUIDFromBytes hashes that string into an MD5-based UUID.
        val key = getParams(context).map { it.value }.joinToString("/")
        return UUID.nameUUIDFromBytes(key.toByteArray())
    }

    private val neededProcessorKeys = setOf(
        "CPU_FAMILY",
        "MODEL",
        "MODEL_NAME",
        "HARDWARE",
        "CPU_MHZ",
        "CPU_CORES",
        "BOGOMIPS",
        "CPU_ARCHITECTURE",
        "CPU_VARIANT",
        "CPU_PART",
        "CPU_REVISION",
    )

    private val neededMemoryKeys = listOf(
        "MEMTOTAL",
        "SWAPTOTAL",
        "COMMITLIMIT",
        "VMALLOCTOTAL"
    )
}
