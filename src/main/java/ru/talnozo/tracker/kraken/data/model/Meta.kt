/*
 * Collects device, app and page details and renders them as a JSON string with snake_case keys.
 * Every field is private and can only be read through toMappedJsonString(). That method fills a
 * map with the fixed keys first, then appends the caller's params, and converts the map with
 * toJsonString().
 */
package ru.talnozo.tracker.kraken.data.model

import ru.talnozo.tracker.kraken.extension.addIfNonNullValue
import ru.talnozo.tracker.kraken.extension.toJsonString

/**
 * Every field is optional, so a plain Meta() is valid and renders through the same path.
 */
data class Meta(
    private val referer: String? = null,
    private val appName: String? = null,
    private val appVersion: String? = null,
    private val connection: String? = null,
    private val pageTitle: String? = null,
    private val manufacturer: String? = null,
    private val browserSize: String? = null,
    private val screenSize: String? = null,
    private val colorDepth: String? = null,
    private val productPlatform: String? = null,
    private val encoding: String? = null,
    private val language: String? = null,
    private val timezone: String? = null
) {
    /**
     * pageTitle is written under the key "title" rather than a name taken from the field. params
     * may be null or empty; in that case only the fixed keys reach toJsonString.
     */
    fun toMappedJsonString(params: Map<String, String>? = emptyMap()): String =
        mutableMapOf<String, String>()
            .addIfNonNullValue("referer", referer)
            .addIfNonNullValue("app_name", appName)
            .addIfNonNullValue("connection", connection)
            .addIfNonNullValue("title", pageTitle)
            .addIfNonNullValue("app_version", appVersion)
            .addIfNonNullValue("manufacturer", manufacturer)
            .addIfNonNullValue("browser_size", browserSize)
            .addIfNonNullValue("screen_size", screenSize)
            .addIfNonNullValue("color_depth", colorDepth)
            .addIfNonNullValue("product_platform", productPlatform)
            .addIfNonNullValue("encoding", encoding)
            .addIfNonNullValue("language", language)
            .addIfNonNullValue("timezone", timezone)
            .apply {
                // Extra params are added after all the fixed keys, each through the same
                // addIfNonNullValue call.
                params?.forEach {
                    this.addIfNonNullValue(it.key, it.value)
                }
            }
            .toJsonString()
}
