/*
 * Passes each new session ID straight to BackendEventService.startSession on the posting thread.
 */
package com.meltatec.client.android.sdk.backend.events

import com.meltatec.client.android.sdk.backend.BackendEventService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class BackendNewSessionStartedEventHandler {
    /**
     * Lateinit, so it must be injected before any event is delivered.
     */
    private lateinit var backendEventService: BackendEventService

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBackendNewSessionStarted(backendNewSessionStartedEvent: BackendNewSessionStartedEvent) {
        backendEventService.startSession(backendNewSessionStartedEvent.sessionId)
    }
}
