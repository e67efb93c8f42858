package br.com.daldadex.iti.mybusiness.observability

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records the feature's failures as non-fatal crash reports; nothing is recorded when crash reporting is not set up.
 */
fun logError(message: String) {
    runCatching { FirebaseCrashlytics.getInstance().log(message) }
}

fun logError(throwable: Throwable, keys: Map<String, String> = emptyMap()) {
    runCatching {
        FirebaseCrashlytics.getInstance().apply {
            keys.forEach { (key, value) -> setCustomKey(key, value) }
            recordException(throwable)
        }
    }
}

fun trackException(throwable: Throwable) = logError(throwable)
