/*
 * Non-suspending contract that starts a new session and returns nothing.
 */
package ru.talnozo.tracker.kraken.api.usecase.session

interface ICanStartNewSession {
    fun startNewSession()
}
