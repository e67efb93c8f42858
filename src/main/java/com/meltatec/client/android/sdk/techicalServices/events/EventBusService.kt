package com.meltatec.client.android.sdk.techicalServices.events

import org.greenrobot.eventbus.EventBus

/**
 * The SDK's event bus: a registered subscriber's @Subscribe methods receive the events posted on it.
 */
class EventBusService(private val eventBus: EventBus = EventBus.builder().build()) {

    fun register(subscriber: Any) {
        eventBus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        eventBus.unregister(subscriber)
    }
}
