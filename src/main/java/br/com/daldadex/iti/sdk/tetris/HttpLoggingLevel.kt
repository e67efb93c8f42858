package br.com.daldadex.iti.sdk.tetris

/** The HTTP logging level of Tetris' clients. */
enum class HttpLoggingLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
