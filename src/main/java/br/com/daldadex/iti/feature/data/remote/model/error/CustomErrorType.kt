package br.com.daldadex.iti.feature.data.remote.model.error

/** The kinds of error the consent screens tell apart. */
enum class CustomErrorType {
    /** Network failure. */
    NETWORK,

    /** Unidentified technical error. */
    GENERIC_ERROR,

    /** Failure while running the request. */
    REQUEST_ERROR,

    /** An error screen the server describes itself. */
    SERVER_DRIVEN,

    /** A feature switched off by its toggle. */
    TOGGLE
}
