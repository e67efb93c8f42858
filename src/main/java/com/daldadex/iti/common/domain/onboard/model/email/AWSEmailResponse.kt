package com.daldadex.iti.common.domain.onboard.model.email

import com.google.gson.annotations.SerializedName

/** The cloud service's answer on whether an e-mail can be used: valid (free), or let through unchecked. */
class AWSEmailResponse(
    @SerializedName("valid") val valid: Boolean = false,
    @SerializedName("bypassed") val bypassed: Boolean = false
) {
    val isValid: Boolean
        get() = valid || bypassed
}
