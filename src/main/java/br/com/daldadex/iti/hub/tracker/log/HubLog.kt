package br.com.daldadex.iti.hub.tracker.log

import br.com.daldadex.iti.hub.data.source.HubSessionProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records the hub's failures as non-fatal crash reports, keyed with the session; nothing is recorded
 * when crash reporting is not set up.
 */
class HubLog(private val sessionProvider: HubSessionProvider) {

    fun logError(error: Throwable) = record(error)

    /** A connection failure after [retryState] retries. */
    fun logConnection(error: Throwable, retryState: Int, isConnected: Boolean) =
        record(error, "retryState" to retryState.toString(), "isConnected" to isConnected.toString())

    /** A connection failure of the attempt [requestId]. */
    fun logFailure(error: Throwable, requestId: String, isConnected: Boolean) =
        record(error, "requestId" to requestId, "isConnected" to isConnected.toString())

    private fun record(error: Throwable, vararg keys: Pair<String, String>) {
        runCatching {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("sessionId", sessionProvider.getSessionId())
                keys.forEach { (key, value) -> setCustomKey(key, value) }
                recordException(error)
            }
        }
    }
}
