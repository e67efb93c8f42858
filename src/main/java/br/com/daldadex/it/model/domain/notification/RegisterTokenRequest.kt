package br.com.daldadex.it.model.domain.notification

import com.google.gson.annotations.SerializedName

/** The push token registration the backend takes, with the device it comes from. */
class RegisterTokenRequest(
    @SerializedName("push_token") val pushToken: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("token") val token: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("device_model") val deviceModel: String,
    @SerializedName("os_version") val osVersion: String
)
