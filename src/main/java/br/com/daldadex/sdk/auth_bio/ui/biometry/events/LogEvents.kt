package br.com.daldadex.sdk.auth_bio.ui.biometry.events

/** The answer of the logs toggle: whether the SDK's logs are sent, or no answer. */
sealed class LogEvents {
    data class Success(val enableLogs: Boolean) : LogEvents()
    object Error : LogEvents()
}
