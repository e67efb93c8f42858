package com.meltatec.client.android.sdk.backend

import com.meltatec.client.android.sdk.backend.communication.ClientSessionState

/**
 * What the backend's events change: whether the backend is enabled, and the session the client
 * sends under.
 */
class BackendEventService(private val clientSessionState: ClientSessionState) {

    @Volatile
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun startSession(sessionId: String) {
        clientSessionState.startSession(sessionId)
    }
}
