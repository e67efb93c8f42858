package br.com.daldadex.sdk.auth_bio.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** A step of a flow, sent to the backend's insights. */
data class BioLoggerRequest(
    @SerializedName("tela")
    val screen: String,
    @SerializedName("acao")
    val action: String
)
