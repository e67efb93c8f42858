package br.com.daldadex.iti.sdk.tetris2

/** The HTTP logging level of Tetris' clients (see [toOkHttpLevel]). */
enum class HttpLoggingLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
