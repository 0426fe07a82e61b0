/*
 * Supplies named device traits as a map of string values.
 */
package ru.talnozo.tracker.kraken.extension.uniqueidentifier.api

interface ParamsProvider {
    val params: Map<String, String>
}
