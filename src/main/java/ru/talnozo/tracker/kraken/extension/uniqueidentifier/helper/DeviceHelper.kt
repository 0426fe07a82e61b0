/*
 * Reads device traits from /proc text files, JVM system properties and a MediaDrm property, each
 * as a string map. The /proc files are parsed as "key: value" lines with upper-case keys. A read
 * error returns whatever was parsed up to that point.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier.helper

import android.media.MediaDrm
import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Scanner
import java.util.UUID
import ru.talnozo.tracker.kraken.extension.uniqueidentifier.utils.doIfApi

private const val CPU_PATH = "/proc/cpuinfo"
private const val MEM_PATH = "/proc/meminfo"

/**
 * High and low halves of the UUID of the DRM scheme opened in getWVDrmInfo.
 */
private const val MOST = -1301668207276963122L
private const val LEAST = -6645017420763422227L
private const val PROP_SYSTEM_ID = "systemId"
private const val WIDEVINE_UUID = "WIDEVINE_UUID_SYSTEM_ID"

internal class DeviceHelper {

    /**
     * CPU info
     */
    fun getCpuInfoMap(): Map<String, String> {
        return getMapFromFile(CPU_PATH)
    }

    /**
     *  MEM info
     */
    fun getMemoryInfoMap(): Map<String, String> {
        return getMapFromFile(MEM_PATH)
    }

    /**
     *  Kernel info
     */
    fun getKernelInfoMap(): Map<String, String> {
        return getKernelMapFromFile()
    }

    fun getWVDrmInfo(): Map<String, String> {
        // The constructor throws if the scheme is unsupported, and nothing here catches that
        // exception, so it reaches the caller.
        val wvDrm = MediaDrm(UUID(MOST, LEAST))
        val uuid = wvDrm.getPropertyString(PROP_SYSTEM_ID)
        // The property is read before the object is freed; close exists only from API 28 (P), so
        // doIfApi is given both close and release keyed on that level.
        doIfApi(
            Build.VERSION_CODES.P,
            { wvDrm.close() },
            { wvDrm.release() }
        )
        return mapOf(
            WIDEVINE_UUID to uuid
        )
    }

    private fun getMapFromFile(fileName: String): Map<String, String> {
        val hashMap = mutableMapOf<String, String>()
        // Any exception, such as one from a missing or unreadable file, is swallowed and the lines
        // read so far are returned.
        try {
            Scanner(File(fileName)).use { scanner ->
                while (scanner.hasNextLine()) {
                    // A line such as "model name\t: ARMv8" gives the key MODEL_NAME and the value
                    // "ARMv8"; text after a second ": " is dropped, and lines without ": " are
                    // skipped.
                    val keyVal = scanner.nextLine().split(": ")
                    // A repeated key, such as one from each processor block in cpuinfo, keeps the
                    // value from its last line.
                    if (keyVal.size > 1) hashMap[keyVal[0].trim().uppercase().replace(" ", "_")] =
                        keyVal[1].trim()
                }
            }
        } catch (e: Exception) {
        }
        return hashMap
    }

    private fun getKernelMapFromFile(): Map<String, String> {
        val hashMap = mutableMapOf<String, String>()
        // No file is read here; each system property is added only when it is non-null.
        System.getProperty("os.name")?.let {
            hashMap["KERNEL_OS_NAME"] = it
        }
        System.getProperty("os.arch")?.let {
            hashMap["KERNEL_OS_ARCH"] = it
        }
        return hashMap
    }

    private fun readKernelVersion(): String? {
        return try {
            val process = Runtime.getRuntime().exec("uname -a")
            if (process.waitFor() == 0) {
                val inputStream = process.inputStream
                val bufferedReader = BufferedReader(InputStreamReader(inputStream), 1024)
                val line = bufferedReader.readLine()
                bufferedReader.close()
                line
            } else {
                val inputStream = process.errorStream
                val bufferedReader = BufferedReader(InputStreamReader(inputStream), 1024)
                val line = bufferedReader.readLine()
                bufferedReader.close()
                line
            }
        } catch (e: Exception) {
            null
        }
    }
}
