package br.com.daldadex.iti.sdk.tetris2.legacy

/** The backend address set of the legacy middleware (see [EnvConfig]). */
enum class UrlsConfig {
    ITI
}
