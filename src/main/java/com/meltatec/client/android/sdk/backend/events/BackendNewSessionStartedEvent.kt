/*
 * Event that carries the ID of a newly started backend session.
 */
package com.meltatec.client.android.sdk.backend.events

import com.meltatec.client.android.sdk.events.IEvent

class BackendNewSessionStartedEvent(val sessionId: String) : IEvent
