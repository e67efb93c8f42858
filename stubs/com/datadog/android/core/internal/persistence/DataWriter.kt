// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// Stores events of one type for a later upload.
package com.datadog.android.core.internal.persistence

internal interface DataWriter<T : Any> {
    fun write(element: T)

    fun writeBatch(elementList: List<T>)
}
