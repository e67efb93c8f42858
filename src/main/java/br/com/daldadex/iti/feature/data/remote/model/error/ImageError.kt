package br.com.daldadex.iti.feature.data.remote.model.error

/** The illustration of an error screen; parcels keep it by name. */
enum class ImageError {
    PLANE,
    PENCIL
}
