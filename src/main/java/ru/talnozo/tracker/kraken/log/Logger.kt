package ru.talnozo.tracker.kraken.log

/**
 * Callers still build their message strings before log discards them.
 */
internal object Logger {

	private const val TAG = "Kraken"

	// Logging output is disabled.
	fun log(message: String) {
	}

}
