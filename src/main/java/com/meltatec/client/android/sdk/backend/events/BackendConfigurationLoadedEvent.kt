package com.meltatec.client.android.sdk.backend.events

import com.meltatec.client.android.sdk.events.IEvent

/**
 * Posted once the backend's configuration is loaded.
 */
class BackendConfigurationLoadedEvent : IEvent
