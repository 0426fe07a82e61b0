package ru.talnozo.tracker.kraken.extension.uniqueidentifier.helper

/**
 * Parsed line by line as "key: value".
 */
private const val CPU_PATH = "/proc/cpuinfo"
private const val MEM_PATH = "/proc/meminfo"

/**
 * High and low 64 bits of the scheme UUID given to MediaDrm.
 */
private const val MOST = -1301668207276963122L
private const val LEAST = -6645017420763422227L
private const val PROP_SYSTEM_ID = "systemId"
private const val WIDEVINE_UUID = "WIDEVINE_UUID_SYSTEM_ID"
