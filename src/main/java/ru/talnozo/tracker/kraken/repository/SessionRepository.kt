/*
 * Keeps one tracking session in storage under a single key, as a dot-separated string of id, last
 * time, session counter and event counter. Each update loads and parses that string, or falls back
 * to a freshly generated session, then writes back a changed copy. updateSessionParams rolls the
 * session over once the last activity is older than the timeout, then bumps the event counter.
 * getData blocks the caller to return the current session id.
 */
package ru.talnozo.tracker.kraken.repository

import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.talnozo.tracker.kraken.api.usecase.session.ICanGenerateNewSessionAfterTimeout
import ru.talnozo.tracker.kraken.api.usecase.session.ICanGenerateNextSession
import ru.talnozo.tracker.kraken.api.usecase.session.ICanGetData
import ru.talnozo.tracker.kraken.api.usecase.session.ICanIncreaseEventCounter
import ru.talnozo.tracker.kraken.api.usecase.session.ICanLoadSession
import ru.talnozo.tracker.kraken.api.usecase.session.ICanSaveSession
import ru.talnozo.tracker.kraken.api.usecase.session.ICanStartNewSession
import ru.talnozo.tracker.kraken.api.usecase.session.ICanUpdateSessionParams
import ru.talnozo.tracker.kraken.constants.Constants
import ru.talnozo.tracker.kraken.data.model.Session
import ru.talnozo.tracker.kraken.di.LibraryModule
import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.log.Logger

internal class SessionRepository(
    private val storageInteractor: StorageInteractor,
    private val idInteractor: IdInteractor
) : ICanSaveSession,
    ICanLoadSession,
    ICanStartNewSession,
    ICanGenerateNextSession,
    ICanUpdateSessionParams,
    ICanGenerateNewSessionAfterTimeout,
    ICanIncreaseEventCounter,
    ICanGetData {

    companion object {
        const val SESSION_STORAGE_KEY = "session"
    }

    /**
     * Guards only the read in loadSession, so the blank-value check and the store of a fresh
     * session happen together.
     */
    private val sessionMutex = Mutex()

    /** Holds each read-modify-write of the stored session until it is saved. */
    private val updateMutex = Mutex()

    override fun startNewSession() {
        // Returns at once; the saved session starts with both counters at zero and replaces
        // whatever was stored, and failures are only logged.
        LibraryModule.sdkCoroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
                Logger.log("SessionRepository.startNewSession(): throwable = $throwable")
                throwable.printStackTrace()
            }) {
            launch {
                val session = generateNewSession()
                saveSession(session)
            }
        }
    }

    /**
     * Takes neither mutex, so callers must order their saves.
     */
    override suspend fun saveSession(session: Session) {
        storageInteractor.addStorageEntry(SESSION_STORAGE_KEY, session.toDotSeparatedString())
    }

    override suspend fun loadSession(): Session {
        // Built before the read, so it is the result when storage yields nothing or the read or
        // parse throws; in those cases it is returned without being saved.
        var session = generateNewSession()
        try {
            sessionMutex.withLock {
                // Only the first stored value is taken; a blank value stores the fresh session instead
                storageInteractor.getStorageEntryValueByKey(SESSION_STORAGE_KEY)
                    .map { sessionString ->
                        if (sessionString.isNotBlank()) {
                            session = parseSession(sessionString)
                        } else {
                            Logger.log("SessionRepository.loadSession(): session = $session")
                            storageInteractor.addStorageEntry(
                                SESSION_STORAGE_KEY,
                                session.toDotSeparatedString()
                            )
                        }
                        session
                    }
                    .firstOrNull()
            }
        } catch (e: Exception) {
            Logger.log("SessionRepository.loadSession() exception = $e")
            e.printStackTrace()
        }

        return session
    }

    fun generateNewSession() = Session(
        sessionId = idInteractor.createId(),
        lastTime = Date().time,
        sessionCounter = 0,
        eventCounter = 0
    )

    /**
     * Falls back to 0 for text that is not a number in Constants.RADIX, so a damaged counter
     * restarts instead of failing the load.
     */
    private fun parseCounter(value: String): Long {
        try {
            return value.toLong(Constants.RADIX)
        } catch (e: NumberFormatException) {
            Logger.log("SessionRepository.parseCounter(): exception = $e")
            e.printStackTrace()
            return 0
        }
    }

    /**
     * The string must split on dots into exactly Constants.SESSION_PROPERTIES_COUNT parts; with
     * any other count (for example "a.b" gives two parts) a fresh, unsaved session is returned.
     */
    internal fun parseSession(sessionString: String): Session {
        val sessionArray = sessionString.split(".")
        return if (sessionArray.size == Constants.SESSION_PROPERTIES_COUNT) {
            // Unlike the counters, lastTime has no fallback, so a bad value throws and loadSession
            // returns its own fresh session.
            Session(
                sessionId = sessionArray[0],
                lastTime = sessionArray[1].toLong(Constants.RADIX),
                sessionCounter = parseCounter(sessionArray[2]),
                eventCounter = parseCounter(sessionArray[3])
            )
        } else {
            generateNewSession()
        }
    }

    /**
     * Reloads storage instead of taking a session, so when called from updateSessionParams it sees
     * a rollover saved just before.
     */
    override suspend fun increaseEventCounter() {
        val oldSession = loadSession()

        val newSession = oldSession.copy(
            eventCounter = oldSession.eventCounter + 1,
            lastTime = Date().time
        )

        saveSession(newSession)
    }

    /**
     * Rolls over unconditionally, e.g. counters 3 and 17 become 4 and 0 under a new id.
     */
    override suspend fun generateNextSession() = updateMutex.withLock {
        val oldSession = loadSession()

        val newSession = oldSession.copy(
            sessionId = idInteractor.createId(),
            sessionCounter = oldSession.sessionCounter + 1,
            eventCounter = 0,
            lastTime = Date().time
        )

        saveSession(newSession)
    }

    override suspend fun updateSessionParams() = updateMutex.withLock {
        val oldSession = loadSession()
        // Session timeout of 10 minutes
        generateNewSessionAfterTimeout(
            oldSession,
            Constants.SESSION_TIMEOUT_MILLISECONDS
        )
        // Must run after the timeout check: if the last activity is older than the timeout,
        // counters 3 and 17 are first saved as 4 and 0, and this call then saves 4 and 1.
        increaseEventCounter()
    }

    override suspend fun generateNewSessionAfterTimeout(
        oldSession: Session,
        timeoutMilliseconds: Long
    ): Session {

        // Strictly greater: an elapsed time exactly equal to the timeout keeps the old session,
        // returned unchanged and unsaved.
        val isSessionExpired = Date().time - oldSession.lastTime > timeoutMilliseconds

        if (!isSessionExpired) return oldSession

        val newSession =
            oldSession.copy(
                sessionId = idInteractor.createId(),
                sessionCounter = oldSession.sessionCounter + 1,
                eventCounter = 0,
                lastTime = Date().time
            )

        saveSession(newSession)

        Logger.log("SessionRepository.generateNewSessionAfterTimeout(): $newSession")

        return newSession
    }

    override fun getData(): String {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Logger.log("SessionRepository.getData(): throwable = $throwable")
            throwable.printStackTrace()
        }

        // Blocks the calling thread until the load finishes; because loadSession catches its own
        // exceptions, a failed read still yields the id of a new session.
        return runBlocking {
            withContext(LibraryModule.sdkCoroutineScope.coroutineContext + handler) {
                loadSession().sessionId
            }
        }
    }

}
