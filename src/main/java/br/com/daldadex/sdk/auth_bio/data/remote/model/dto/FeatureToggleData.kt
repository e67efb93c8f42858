package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import com.google.gson.annotations.SerializedName

/** The SDK's feature toggles: whether its logs are sent. */
data class FeatureToggleData(
    @SerializedName("enable_logs")
    val enableLogs: Boolean
)
