/*
 * Holds the tracker's identity settings: a required project id, optional user and publisher ids,
 * hashed phone and email, and an activity auto-tracking flag. Builder collects these values and
 * hashes the raw phone and email with SHA-256 before storing them. build() then copies the
 * builder's current state into an immutable instance. The key names given to Gson in the
 * annotations match the keys written by toMappedJsonString(), so renaming a key means changing
 * both places.
 */
package ru.talnozo.tracker.kraken.data.model

import com.google.gson.annotations.SerializedName
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import ru.talnozo.tracker.kraken.extension.addIfNonNullValue
import ru.talnozo.tracker.kraken.extension.toHexString
import ru.talnozo.tracker.kraken.extension.toJsonString
import ru.talnozo.tracker.kraken.log.Logger

/**
 * Only projectId must be given; every other field defaults to null when it is not set.
 */
data class KrakenSettings(
    @SerializedName("project_id")
    val projectId: String,
    @SerializedName("auth_uid")
    val userId: String? = null,
    @SerializedName("publisher_uid")
    val publisherId: String? = null,
    @SerializedName("publisher_uid_scope")
    val publisherScope: String? = null,
    @SerializedName(value = "phone_hash")
    val phoneSha256Hash: String? = null,
    @SerializedName(value = "email_hash")
    val emailSha256Hash: String? = null,
    @SerializedName(value = "activity_auto_tracking")
    val activityAutoTrackingEnabled: Boolean? = null
) {

    /**
     * Each setter returns this builder through apply, so calls can be chained. Calling the same
     * setter again replaces the earlier value.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    class Builder(
        protected val projectId: String
    ) {
        protected var userId: String? = null
        protected var publisherId: String? = null
        protected var publisherScope: String? = null
        protected var phoneSha256Hash: String? = null
        protected var emailSha256Hash: String? = null
        protected var activityAutoTrackingEnabled: Boolean? = null

        /**
         * Only the SHA-256 hex digest of the email is kept, never the raw string. The input is
         * hashed exactly as given, so a different letter case or surrounding spaces produce a
         * different hash.
         */
        fun email(email: String) = apply {
            this.emailSha256Hash = getSha256(email)
        }

        /**
         * Works like email: the digest of the exact string is stored, so two formattings of the
         * same number hash differently.
         */
        fun phone(phone: String) = apply {
            this.phoneSha256Hash = getSha256(phone)
        }

        fun userId(userIdValue: String) = apply {
            this.userId = userIdValue
        }

        fun publisherId(publisherIdValue: String) = apply {
            this.publisherId = publisherIdValue
        }

        fun publisherScope(publisherScopeValue: String) = apply {
            this.publisherScope = publisherScopeValue
        }

        fun setActivityAutoTracking(enabled: Boolean) = apply {
            this.activityAutoTrackingEnabled = enabled
        }

        /**
         * Can be called more than once; each call makes a new instance from whatever the builder
         * holds at that moment.
         */
        fun build() = KrakenSettings(
            projectId = projectId,
            userId = userId,
            publisherId = publisherId,
            publisherScope = publisherScope,
            phoneSha256Hash = phoneSha256Hash,
            emailSha256Hash = emailSha256Hash,
            activityAutoTrackingEnabled = activityAutoTrackingEnabled
        )

        // Blank input yields an empty string instead of a hash
        private fun getSha256(originalString: String?): String? =
            if (originalString.isNullOrBlank()) {
                ""
            } else {
                // On failure the error is logged and null is returned instead of throwing, so the
                // hash field stays unset and building continues.
                try {
                    // The input is encoded as UTF-8 bytes before hashing, and the digest bytes are
                    // turned into a string by toHexString.
                    MessageDigest.getInstance("SHA-256").digest(
                        originalString.toByteArray(StandardCharsets.UTF_8)
                    ).toHexString()
                } catch (e: Exception) {
                    Logger.log("KrakenSettings.getSha256(): error = $e")
                    e.printStackTrace()
                    null
                }
            }
    }

    fun toMappedJsonString(): String =
        mutableMapOf<String, String>()
            .addIfNonNullValue("project_id", projectId)
            .addIfNonNullValue("auth_uid", userId)
            .addIfNonNullValue("publisher_uid", publisherId)
            .addIfNonNullValue("publisher_uid_scope", publisherScope)
            .addIfNonNullValue("phone_hash", phoneSha256Hash)
            .addIfNonNullValue("email_hash", emailSha256Hash)
            .addIfNonNullValue("activity_auto_tracking", activityAutoTrackingEnabled.toString())
            .toJsonString()
}
