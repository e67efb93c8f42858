// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// Maps (or drops, by returning null) an event before the SDK writes it.
package com.datadog.android.event

interface EventMapper<T : Any> {
    fun map(event: T): T?
}
