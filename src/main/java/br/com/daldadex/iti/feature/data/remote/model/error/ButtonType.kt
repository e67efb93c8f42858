package br.com.daldadex.iti.feature.data.remote.model.error

/** The place of a button on an error screen; parcels keep it by name. */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    CLOSE
}
