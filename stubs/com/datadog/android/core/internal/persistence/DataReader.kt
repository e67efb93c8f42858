// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// Hands the uploader the next stored batch, then releases (keeps) or discards (deletes) it.
package com.datadog.android.core.internal.persistence

internal interface DataReader {
    fun readNextBatch(): Batch?

    fun releaseBatch(batch: Batch)

    fun discardBatch(batch: Batch)
}
