/*
 * Holds a session's id and counters, and renders them with the current time as a dot-joined
 * string.
 */
package ru.talnozo.tracker.kraken.data.model

import java.util.Date

data class Session(
    val sessionId: String = String(),
    val lastTime: Long = 0,
    val sessionCounter: Long = 0,
    val eventCounter: Long = 0
) {

    fun toDotSeparatedString(): String {

        return "$sessionId.${Date().time}.$sessionCounter.$eventCounter."
    }
}
