package br.com.daldadex.iti.feature.data.remote.model.error

/** What a button of an error screen does; parcels keep it by name. */
enum class ActionTypeError {
    CLOSE,
    RETRY
}
