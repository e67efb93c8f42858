// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// The SDK's own logger: its messages go to logcat under the SDK's tag.
package com.datadog.android.core.internal.utils

import android.util.Log

internal class SdkLogger(private val tag: String) {
    fun warn(message: String) {
        Log.w(tag, message)
    }
}

private val sdkLogger = SdkLogger("Datadog")

internal fun sdkLogTag(): SdkLogger = sdkLogger
