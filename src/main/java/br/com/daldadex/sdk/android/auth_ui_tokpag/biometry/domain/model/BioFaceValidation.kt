package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.domain.model

import com.google.gson.annotations.SerializedName

/** The backend's answer to validating a facial biometry authentication. */
data class BioFaceValidation(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("status_code") val statusCode: Int = 0
)
