/*
 * Holds internal compile-time constants: single-character and empty strings, string flags, key
 * names, event names and numeric limits. Every member is a const val, so its value is inlined
 * wherever it is read within the module, and callers see a change only after recompiling. Several
 * names carry the same string, so code that compares values cannot tell those names apart.
 */
package ru.talnozo.tracker.kraken.constants

internal object Constants {
    const val DASH_STRING = "-"
    /**
     * Equal to DOT_DELIMITER; both are the single character ".".
     */
    const val DOT_STRING = "."
    const val EMPTY_STRING = ""
    const val DOT_DELIMITER = "."
    /**
     * Same value as FALSE_FLAG_STRING.
     */
    const val ZERO_STRING = "0"
    /**
     * ONE_LONG and ZERO_LONG are typed Long, so they compare and add with Long values without
     * conversion.
     */
    const val ONE_LONG = 1L
    const val ZERO_LONG = 0L
    const val NOT_SET = "not set"
    const val UNKNOWN = "unknown"
    /**
     * Boolean flags as strings: "1" stands for true and "0" for false.
     */
    const val TRUE_FLAG_STRING = "1"
    const val FALSE_FLAG_STRING = "0"
    /**
     * WV_APP_NAME equals META_APP_NAME, and the WV session, Android and app-set keys equal their
     * PARAM_ counterparts.
     */
    const val WV_APP_NAME = "app_name"
    const val WV_APP_VERSION = "app_ver"
    const val WV_MANUFACTURER = "dvc_mnfc"
    const val WV_MODEL = "dvc_mdl"
    const val WV_ID = "dvc_id"
    const val WV_APP_TYPE = "dvc_type"
    const val WV_OS = "os_info"
    const val WV_ID_TYPE = "dvcid_type"
    const val WV_ID_TYPE_VALUE = "3"
    const val WV_ANDROID_ID = "android_id"
    const val WV_APP_SET_ID = "app_set_id"
    const val WV_SESSION_ID = "session_id"
    /**
     * Matches the standard algorithm name accepted by java.security.MessageDigest.getInstance.
     */
    const val SHA_256 = "SHA-256"
    const val REQUEST_TIMEOUT_SECONDS = 60L
    /**
     * Decimal base; for example "42".toLong(RADIX) yields 42.
     */
    const val RADIX = 10
    const val SDK_TYPE = "android"
    /**
     * Both are standard JVM system property keys readable through System.getProperty.
     */
    const val OS_VERSION = "os.version"
    const val OS_NAME = "os.name"
    const val EVENT_PAGE_VIEW = "page_view"
    const val EVENT_PAGE_CLOSE = "page_close"
    const val EVENT_TYPE_BASE = "base"
    /**
     * Shares "click" with EVENT_BLOCK_CLICK.
     */
    const val EVENT_EXTERNAL_LINK = "click"
    const val PARAM_VERSION = "version"
    const val PARAM_PROJECT_ID = "project_id"
    const val PARAM_REQUEST_ID = "request_id"
    const val PARAM_RETRY = "retry"
    const val PARAM_USER_ID = "auth_uid"
    /**
     * Same string as TOP100_STORAGE_KEY, and PARAM_FINGERPRINT equals FINGERPRINT_FINGERPRINT.
     */
    const val PARAM_TOP100_ID = "top100_id"
    const val PARAM_FINGERPRINT = "fingerprint"
    const val PARAM_GAID = "gaid"
    const val PARAM_EMAIL_HASH = "email_hash"
    const val PARAM_PHONE_HASH = "phone_hash"
    const val PARAM_ADTECH_ID = "adtech_uid"
    const val PARAM_PUBLISHER_ID = "publisher_uid"
    const val PARAM_ADTECH_SCOPE = "adtech_uid_scope"
    const val PARAM_SBER_ID = "sber_id"
    const val PARAM_SBER_ID_SUB = "sber_id_sub"
    const val PARAM_PUBLISHER_SCOPE = "publisher_uid_scope"
    const val PARAM_SESSION_ID = "session_id"
    const val PARAM_OS = "os"
    const val PARAM_OS_VERSION = "os_version"
    const val PARAM_DEVICE = "device"
    const val PARAM_MODEL = "model"
    const val PARAM_SCREEN_NAME = "screen_name"
    const val PARAM_EVENT_TYPE = "event_type"
    const val PARAM_EVENT_NAME = "event_name"
    const val PARAM_EVENT_ID = "event_id"
    const val PARAM_SESSION_COUNTER = "session_counter"
    const val PARAM_SESSION_EVENT_COUNTER = "session_event_counter"
    const val SESSION_PROPERTIES_COUNT = 5
    const val META_APP_NAME = "app_name"
    const val META_APP_VERSION = "app_version"
    const val META_BROWSER_SIZE = "browser_size"
    const val META_COLOR_DEPTH = "color_depth"
    const val META_CONNECTION = "connection"
    const val META_ENCODING = "encoding"
    const val META_LANGUAGE = "language"
    const val META_MANUFACTURER = "manufacturer"
    const val META_PAGE_TITLE = "title"
    const val META_REFERRAL = "referer"
    const val META_SCREEN_SIZE = "screen_size"
    const val META_TIMEZONE = "timezone"
    const val FINGERPRINT_FINGERPRINT = "fingerprint"
    const val FINGERPRINT_STATIC_ID = "static_id"
    const val EVENT_WEB_SCORES = "ws"
    const val PARAM_URL = "url"
    const val PARAM_META = "meta"
    const val PARAM_PROFILE = "profile"
    const val PARAM_SPLIT = "split"
    const val PARAM_EXPERIMENT = "experiment"
    const val PARAM_COUNTER_TYPE = "counter_type"
    const val SETTING_ACTIVITY_AUTO_TRACKING = "activity_auto_tracking"
    const val EVENT_ECOMMERCE = "ec"
    const val EVENT_BLOCK_VIEW = "show"
    const val EVENT_BLOCK_CLICK = "click"
    const val EVENT_QUEUE_CAPACITY = 1000
    /**
     * Same "cv" value as EVENT_TYPE_CV.
     */
    const val EVENT_CUSTOM_VARS = "cv"
    const val EVENT_TYPE_CV = "cv"
    const val EVENT_PING = "ping"
    const val KRAKEN_SETTINGS_STORAGE_KEY = "kraken_settings"
    const val TOP100_STORAGE_KEY = "top100_id"
    const val SESSION_STORAGE_KEY = "session"
    const val ACTIVITY_NAME_STORAGE_KEY = "activities"
    /**
     * Evaluates to 600,000 ms; it is a const expression because both operands are constants.
     */
    const val SESSION_TIMEOUT_MILLISECONDS = 10 * 60_000L // 10 minutes
    const val PARAM_APP_SET_ID = "app_set_id"
    const val PARAM_ANDROID_ID = "android_id"
}
