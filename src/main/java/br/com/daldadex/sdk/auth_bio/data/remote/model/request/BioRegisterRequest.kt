package br.com.daldadex.sdk.auth_bio.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** A capture sent to register or authenticate the face. */
data class BioRegisterRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("captura")
    val capture: String,
    @SerializedName("device")
    val device: Device?,
    @SerializedName("localizacao")
    val location: LocationRequest?
)
