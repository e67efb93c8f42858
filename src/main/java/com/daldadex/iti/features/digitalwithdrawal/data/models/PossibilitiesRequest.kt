/*
 * Request body whose only field is the nullable QR code.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

data class PossibilitiesRequest(
    @SerializedName("tecbanQRCode")
    val tecBanQRCode: String? = ""
)
