/*
 * Event carries one tracking record as nullable string fields and flattens them into a
 * string-keyed parameter map through toParamsMap. Callers build an instance with named arguments,
 * leaving unknown fields at null. toParamsMap then reads every field in a fixed order, pairing
 * each with its wire key. The nested Type enum lists event kinds, but eventType is stored as a
 * plain String, so nothing in this class ties the two together.
 */
package ru.talnozo.tracker.kraken.data.model

import ru.talnozo.tracker.kraken.extension.addIfNonNullValue

/**
 * All 35 properties are private and default to null, so toParamsMap is the only way to read them
 * besides the generated equals, hashCode, copy and toString. Counters and flags such as
 * sessionCounter and retry are kept as strings, and callers must format them before building the
 * event.
 */
data class Event(
    private val eventType: String? = null,
    private val eventName: String? = null,
    private val sessionId: String? = null,
    private val sessionCounter: String? = null,
    private val sessionEventCounter: String? = null,
    private val version: String? = null,
    private val counterType: String? = null,
    private val experiment: String? = null,
    private val top100Id: String? = null,
    private val userId: String? = null,
    private val adtechId: String? = null,
    private val adtechScope: String? = null,
    private val publisherId: String? = null,
    private val publisherScope: String? = null,
    private val sberId: String? = null,
    private val sberIdSub: String? = null,
    private val emailHash: String? = null,
    private val phoneHash: String? = null,
    private val profile: String? = null,
    private val fingerprint: String? = null,
    private val model: String? = null,
    private val device: String? = null,
    private val os: String? = null,
    private val osVersion: String? = null,
    private val androidId: String? = null,
    private val gaid: String? = null,
    private val appSetId: String? = null,
    private val url: String? = null,
    private val screenName: String? = null,
    private val projectId: String? = null,
    private val requestId: String? = null,
    private val eventId: String? = null,
    private val retry: String? = null,
    private val split: String? = null,
    private val meta: String? = null
) {
    /**
     * The nine constants have no payload. The compiler does not check that eventType matches one
     * of these names.
     */
    enum class Type {
        EVENT_PAGE_VIEW,
        EVENT_CUSTOM_VARS,
        EVENT_PAGE_CLOSE,
        EVENT_PING,
        EVENT_ECOMMERCE,
        EVENT_EXTERNAL_LINK,
        EVENT_BLOCK_VIEW,
        EVENT_BLOCK_CLICK,
        EVENT_WEB_SCORES
    }

    /**
     * Chains one addIfNonNullValue call per property onto a fresh mutableMapOf, whose insertion
     * order follows the order of the calls. All 35 keys are distinct, so no entry overwrites
     * another. Several keys differ from the property names: userId goes under "auth_uid", adtechId
     * under "adtech_uid", and publisherScope under "publisher_uid_scope". Renaming a property
     * therefore does not change its key, but editing a key string here does.
     */
    fun toParamsMap(): Map<String, String> =
        mutableMapOf<String, String>()
            .addIfNonNullValue("event_type", this.eventType)
            .addIfNonNullValue("event_name", this.eventName)
            .addIfNonNullValue("session_id", this.sessionId)
            .addIfNonNullValue("session_counter", this.sessionCounter)
            .addIfNonNullValue("session_event_counter", this.sessionEventCounter)
            .addIfNonNullValue("version", this.version)
            .addIfNonNullValue("counter_type", this.counterType)
            .addIfNonNullValue("experiment", this.experiment)
            .addIfNonNullValue("top100_id", this.top100Id)
            .addIfNonNullValue("auth_uid", this.userId)
            .addIfNonNullValue("adtech_uid", this.adtechId)
            .addIfNonNullValue("adtech_uid_scope", this.adtechScope)
            .addIfNonNullValue("publisher_uid", this.publisherId)
            .addIfNonNullValue("publisher_uid_scope", this.publisherScope)
            .addIfNonNullValue("sber_id", this.sberId)
            .addIfNonNullValue("sber_id_sub", this.sberIdSub)
            .addIfNonNullValue("email_hash", this.emailHash)
            .addIfNonNullValue("phone_hash", this.phoneHash)
            .addIfNonNullValue("profile", this.profile)
            .addIfNonNullValue("fingerprint", this.fingerprint)
            .addIfNonNullValue("model", this.model)
            .addIfNonNullValue("device", this.device)
            .addIfNonNullValue("os", this.os)
            .addIfNonNullValue("os_version", this.osVersion)
            .addIfNonNullValue("android_id", this.androidId)
            .addIfNonNullValue("gaid", this.gaid)
            .addIfNonNullValue("app_set_id", this.appSetId)
            .addIfNonNullValue("url", this.url)
            .addIfNonNullValue("screen_name", this.screenName)
            .addIfNonNullValue("project_id", this.projectId)
            .addIfNonNullValue("request_id", this.requestId)
            .addIfNonNullValue("event_id", this.eventId)
            .addIfNonNullValue("retry", this.retry)
            .addIfNonNullValue("split", this.split)
            .addIfNonNullValue("meta", this.meta)
}
