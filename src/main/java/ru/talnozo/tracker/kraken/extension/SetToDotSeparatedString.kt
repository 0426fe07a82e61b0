/*
 * Writes each element followed by a dot, so a set of a and b gives a.b. and an empty set gives
 * nothing.
 */
package ru.talnozo.tracker.kraken.extension

internal fun <E> Set<E>.toDotSeparatedString(): String {
    val stringBuilder = StringBuilder()
    forEach { stringBuilder.append("$it.") }
    return stringBuilder.toString()
}
