package ru.talnozo.tracker.kraken.api.usecase.event

/**
 * Returns Unit without suspending, so the delivery outcome is not reported back.
 */
interface ICanTrackPageView {
    /**
     * Track page view.
     *
     * @param activityName name of the viewed activity
     * @param url optional page url
     * @param title optional page title
     * */
    fun trackPageView(activityName: String, url: String? = null, title: String? = null)
}
