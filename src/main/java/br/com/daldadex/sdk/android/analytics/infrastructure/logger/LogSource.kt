package br.com.daldadex.sdk.android.analytics.infrastructure.logger

/**
 * Origin of a log line: the SDK itself or one of the services it sends to.
 */
enum class LogSource {
    SDK_ANALYTICS,
    FIREBASE,
    ADJUST
}
