package ru.talnozo.tracker.kraken.extension

/**
 * Two lowercase hex digits a byte: {0x0A, 0xFF} gives "0aff".
 */
internal fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it and 0xFF) }
