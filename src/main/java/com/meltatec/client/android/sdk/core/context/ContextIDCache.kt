package com.meltatec.client.android.sdk.core.context

/**
 * The id of the context (the screen) that collected data belongs to.
 */
class ContextIDCache {
    @Volatile
    var contextId: Int = 0
}
