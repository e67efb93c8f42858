package com.daldadex.iti.common.domain.onboard.model.user

import com.google.gson.annotations.SerializedName

/** What the cloud service enriches the user's data from: the document and the device. */
class EnrichmentAWSRequest(
    @SerializedName("document") val document: String = "",
    @SerializedName("device_id") val deviceId: String = ""
) {
    companion object {
        fun create(document: String, deviceId: String) = EnrichmentAWSRequest(document, deviceId)
    }
}
