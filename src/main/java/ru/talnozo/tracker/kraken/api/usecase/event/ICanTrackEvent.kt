package ru.talnozo.tracker.kraken.api.usecase.event

/**
 * Returns Unit and does not suspend, so no send result reaches callers.
 */
interface ICanTrackEvent {
    /**
     * Send event.
     *
     * @param eventName name for event
     * @param params additional properties of type Map<String, String>
     * */
    fun trackEvent(eventName: String, params: Map<String, String>? = mapOf())
}
