package br.com.daldadex.sdk.android.analytics.infrastructure.logger

abstract class ILog {

    // Default implementation does nothing; subclasses may override it.
    open fun println(priority: Int, msg: String?, t: Throwable?, logSource: LogSource) {
    }

    // Default implementation does nothing; subclasses may override it.
    open fun println(tag: String, priority: Int, msg: String?, t: Throwable?, logSource: LogSource) {
    }
}
