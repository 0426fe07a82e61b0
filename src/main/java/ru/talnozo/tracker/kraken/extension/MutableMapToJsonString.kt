/*
 * Serializes the string map to a JSON object string with a new Gson instance.
 */
package ru.talnozo.tracker.kraken.extension

import com.google.gson.Gson

internal fun Map<String, String>.toJsonString(): String = Gson().toJson(this)
