/*
 * Gathers allow-listed CPU and memory fields from the proc filesystem, plus a DRM system id, into
 * one string map. Both proc files pass through getMapFromFile, which turns "key: value" lines into
 * upper-case, underscore-joined keys that params then filters. The three maps are joined with +,
 * so on a key collision the DRM entry wins over memory, and memory wins over CPU. An unreadable
 * file or a failed DRM construction contributes an empty map instead of throwing.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier.impl

import android.media.MediaDrm
import android.os.Build
import java.io.File
import java.util.Scanner
import java.util.UUID
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.api.ParamsProvider
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.utils.doIfApi

class DeviceProviderImpl : ParamsProvider {
    // Most and least significant bits of the Widevine DRM scheme UUID
    private val drmMost = -1301668207276963122L
    private val drmLeast = -6645017420763422227L
    private val drmUuid = "WIDEVINE_UUID_SYSTEM_ID"
    private val cpuPath = "/proc/cpuinfo"
    private val memPath = "/proc/meminfo"
    private val propSystemId = "systemId"

    /**
     * Entries must match the normalised key form, for example "cpu MHz" becomes CPU_MHZ and "model
     * name" becomes MODEL_NAME.
     */
    private val neededProcessorKeys =
        setOf(
            "CPU_FAMILY", "MODEL", "MODEL_NAME", "HARDWARE", "CPU_MHZ", "CPU_CORES", "BOGOMIPS",
            "CPU_ARCHITECTURE", "CPU_VARIANT", "CPU_PART", "CPU_REVISION"
        )
    /**
     * A meminfo line such as "MemTotal:    3809036 kB" becomes MEMTOTAL with the value "3809036
     * kB".
     */
    private val neededMemoryKeys =
        listOf(
            "MEMTOTAL", "SWAPTOTAL", "COMMITLIMIT", "VMALLOCTOTAL"
        )

    override val params: Map<String, String> get() {
        val cpuParams = getCpuInfoMap()
            .filterKeys { neededProcessorKeys.contains(it) }

        val memoryParams = getMemoryInfoMap()
            .filterKeys { neededMemoryKeys.contains(it) }

        return cpuParams + memoryParams + getWVDrmInfo()
    }

    private fun getCpuInfoMap(): Map<String, String> {
        return getMapFromFile(cpuPath)
    }

    private fun getMemoryInfoMap(): Map<String, String> {
        return getMapFromFile(memPath)
    }

    private fun getKernelInfoMap(): Map<String, String> {
        return getKernelMapFromFile()
    }

    private fun getWVDrmInfo(): Map<String, String> {
        val drm = try {
            // Construction throws when the scheme is unsupported, and then no DRM entry is added.
            MediaDrm(UUID(drmMost, drmLeast))
        } catch (e: Exception) {
            return emptyMap()
        }

        val id = drm.getPropertyString(propSystemId)
        // The instance is freed with either close or release, chosen through doIfApi against API
        // level P.
        doIfApi(Build.VERSION_CODES.P, { drm.close() }, { drm.release() })
        return mapOf(drmUuid to id)
    }

    private fun getMapFromFile(file: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        try {
            Scanner(File(file)).use { scanner ->
                while (scanner.hasNextLine()) {
                    // Lines without ": ", such as blank lines, are dropped, and a value that
                    // itself contains ": " keeps only its first segment. A repeated key overwrites
                    // the earlier one, so on multi-core cpuinfo the last processor block's values
                    // remain.
                    val keyVal = scanner.nextLine().split(": ")
                    if (keyVal.size > 1) {
                        map[keyVal[0].trim().uppercase().replace(" ", "_")] = keyVal[1].trim()
                    }
                }
            }
        } catch (e: Exception) {
        }
        return map
    }

    private fun getKernelMapFromFile(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        try {
            System.getProperty("os.version")?.let {
                map["KERNEL_OS_VERSION"] = it
            }
            System.getProperty("os.name")?.let {
                map["KERNEL_OS_NAME"] = it
            }
            System.getProperty("os.arch")?.let {
                map["KERNEL_OS_ARCH"] = it
            }
        } catch (e: Exception) {
        }
        return map
    }

}
