package com.daldadex.iti.common.domain.onboard.model.flow

import com.google.gson.annotations.SerializedName

/** What the onboarding asks its dynamic flow with: the document, the device and where the request comes from. */
class OnboardFlowRequest(
    @SerializedName("document") val document: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("request_origin") val requestOrigin: String
)
