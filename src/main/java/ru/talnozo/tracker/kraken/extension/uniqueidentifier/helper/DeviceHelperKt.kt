package ru.talnozo.tracker.kraken.extension.uniqueidentifier.helper

/**
 * Parsed line by line as "key: value".
 */
internal const val CPU_PATH = "/proc/cpuinfo"
internal const val MEM_PATH = "/proc/meminfo"

/**
 * High and low 64 bits of the scheme UUID given to MediaDrm.
 */
internal const val MOST = -1301668207276963122L
internal const val LEAST = -6645017420763422227L
internal const val PROP_SYSTEM_ID = "systemId"
internal const val WIDEVINE_UUID = "WIDEVINE_UUID_SYSTEM_ID"
