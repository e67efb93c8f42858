package br.com.daldadex.sdk.auth_bio.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** Asks for the client's biometry status (or the result of a register). */
data class BioStatusModel(
    @SerializedName("captureKey")
    val captureKey: String
)
