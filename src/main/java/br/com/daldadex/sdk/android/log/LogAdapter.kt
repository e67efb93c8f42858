package br.com.daldadex.sdk.android.log

/**
 * A destination of the log lines (Logcat, a file, a crash reporter...). [SDKLog] hands every
 * line to each adapter added with [SDKLog.addLogAdapter] that accepts its priority and tag.
 */
interface LogAdapter {
    fun isLoggable(priority: Int, tag: String?): Boolean
    fun log(priority: Int, tag: String?, message: String)
}
