package br.com.daldadex.iti.feature.features.smarthome.custom.home.retry

/** Which error the server-driven retry component shows. */
enum class ErrorRetryType {
    INTERNET,
    GENERIC,
    UNEXPECTED,
    MAINTENANCE
}
