// Stand-in for the Datadog v1 logger (com.datadog.android.log.Logger), which no registry here serves: only the
// members the code calls. With no Datadog SDK set up, a log goes to Logcat.
package com.datadog.android.log

import android.util.Log

open class Logger(private val tag: String = "Datadog") {

    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        Log.i(tag, if (attributes.isEmpty()) message else "$message $attributes", throwable)
    }
}
