/*
 * Module-internal suspending contract producing one string of data for a web view.
 */
package ru.talnozo.tracker.kraken.api.usecase.event

internal interface ICanGetDataForWebView {
    suspend fun getDataForWebView(): String
}
