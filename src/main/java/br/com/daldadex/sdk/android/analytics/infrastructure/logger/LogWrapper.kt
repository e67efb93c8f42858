/*
 * An ILog that prints each line to Logcat.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.logger

import android.util.Log

/**
 * Writes the lines of [AnalyticsLog] to Logcat.
 */
class LogWrapper : ILog() {

    override fun println(tag: String, priority: Int, msg: String?, t: Throwable?, logSource: LogSource) {
        // With a throwable, its stack trace follows the message on a new line; a null message
        // prints as empty text, and logSource is not used.
        val trace = t?.let { "\n" + Log.getStackTraceString(it) } ?: ""
        Log.println(priority, tag, msg.orEmpty() + trace)
    }
}
