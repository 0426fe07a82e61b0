/*
 * Puts the pair only when the value is non-null and returns this map for chaining.
 */
package ru.talnozo.tracker.kraken.extension

internal fun MutableMap<String, String>.addIfNonNullValue(key: String, value: String?): MutableMap<String, String> {
    if (value != null) put(key, value)
    return this
}
