/*
 * Masks a byte as an Int, so (-1).toByte() and 0xFF gives 255.
 */
package ru.talnozo.tracker.kraken.extension

internal infix fun Byte.and(mask: Int): Int = toInt() and mask
