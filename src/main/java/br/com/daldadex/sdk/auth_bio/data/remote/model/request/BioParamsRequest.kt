package br.com.daldadex.sdk.auth_bio.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** Asks for the capture parameters of a session. */
data class BioParamsRequest(
    @SerializedName("token")
    val token: String
)
