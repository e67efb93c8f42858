// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// Sends one batch of events to the intake and tells how it went.
package com.datadog.android.core.internal.net

internal interface DataUploader {
    fun upload(data: ByteArray): UploadStatus
}
