package com.meltatec.client.android.sdk.core.logging

import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository

/**
 * The SDK's log channels, the main one and analytics: each has its logger and, with opCounter(), a
 * logger of its operations; they write to logcat under the channel's tag.
 */
class Log private constructor(tag: String) {

    val logger = Logger(tag)

    private val operations = Logger("$tag.ops")

    fun opCounter(): Logger = operations

    companion object {
        private val main = Log("meltatec")

        val analytics = Log("meltatec.analytics")

        val logger: Logger
            get() = main.logger

        fun opCounter(): Logger = main.opCounter()
    }
}

class Logger(private val tag: String) {

    @Volatile
    private var configuration: ConfigurationRepository? = null

    fun setConfiguration(configuration: ConfigurationRepository) {
        this.configuration = configuration
    }

    fun log(message: String) {
        android.util.Log.i(tag, message)
    }

    fun debug(message: String) {
        android.util.Log.d(tag, message)
    }

    fun info(message: String) {
        android.util.Log.i(tag, message)
    }

    fun warn(message: String) {
        android.util.Log.w(tag, message)
    }

    fun error(message: String, error: Throwable? = null) {
        android.util.Log.e(tag, message, error)
    }
}
