package com.meltatec.client.android.sdk.events

import android.view.View

/**
 * An event posted on the SDK's event bus.
 */
interface IEvent

/**
 * The views found on the screen, for the element flows to attach to.
 */
class ViewsDetectedEvent(val views: Collection<View>) : IEvent
