// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// The outcome of one batch upload.
package com.datadog.android.core.internal.net

internal enum class UploadStatus {
    SUCCESS
}
