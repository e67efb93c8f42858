/*
 * Contract for recording home screen repository events: start, completion, success, failures and
 * generic named events. Every method returns Any, so callers get no typed result.
 */
package br.com.daldadex.iti.home.common.tracker.datadog

interface HomeScreenRepositoryTracker {
    fun recordStart(): Any
    fun recordCompletion(): Any
    fun recordException(exception: Exception): Any
    fun recordEvent(eventName: String, eventType: String, eventDetails: String): Any
    fun recordFailure(exception: Exception): Any
    fun recordSuccess(key: String, eventName: String): Any
    fun recordFetchError(exception: Exception): Any
}
