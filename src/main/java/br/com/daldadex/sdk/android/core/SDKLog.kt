package br.com.daldadex.sdk.android.core

import kotlin.jvm.JvmStatic

/**
 * SDK Logger.
 */
class SDKLog {
    companion object {
        /**
         * Error entry for [target] with [message]; writes nothing.
         */
        @JvmStatic
        fun e(target: Any, message: String, vararg formatArgs: Any?) {
        }

        /**
         * Error entry for [target] with [exception] and [message]; writes nothing.
         */
        @JvmStatic
        fun e(
            target: Any,
            exception: Throwable,
            message: String,
            vararg formatArgs: Any?
        ) {
        }

        /**
         * Info entry for [target] with [message]; writes nothing.
         */
        @JvmStatic
        fun i(target: Any, message: String, vararg formatArgs: Any?) {
        }

        /**
         * Info entry for [target] with [exception] and [message]; writes nothing.
         */
        @JvmStatic
        fun i(
            target: Any,
            exception: Throwable,
            message: String,
            vararg formatArgs: Any?
        ) {
        }
    }
}
