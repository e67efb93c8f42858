/*
 * An exception that can only be built through its Builder, because the constructor is private.
 * message and cause go to Exception, while customLogMessage and customKeys are kept as extra
 * fields.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.logger

import android.os.Bundle

/**
 * Error of the SDK, with the message, cause and custom keys that [CrashlyticsHelper] gives it.
 */
class AnalyticsException private constructor(
    message: String?,
    cause: Throwable?,
    val customLogMessage: String?,
    val customKeys: Bundle?
) : Exception(message, cause) {

    /**
     * Each setter returns the builder for chaining. Fields left unset stay null, so build() with
     * no setter calls gives an exception with no message, cause or extras.
     */
    class Builder {
        private var message: String? = null
        private var cause: Throwable? = null
        private var customLogMessage: String? = null
        private var customKeys: Bundle? = null

        fun setMessage(message: String) = apply { this.message = message }

        fun setCause(cause: Throwable) = apply { this.cause = cause }

        fun setCustomLogMessage(customLogMessage: String?) = apply { this.customLogMessage = customLogMessage }

        fun setCustomKeys(customKeys: Bundle?) = apply { this.customKeys = customKeys }

        fun build() = AnalyticsException(message, cause, customLogMessage, customKeys)
    }
}
