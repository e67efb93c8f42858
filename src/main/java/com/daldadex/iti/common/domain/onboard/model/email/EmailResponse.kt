package com.daldadex.iti.common.domain.onboard.model.email

import com.google.gson.annotations.SerializedName

/** The answer on whether an e-mail is free. */
class EmailResponse(
    @SerializedName("available") val available: Boolean = false
)
