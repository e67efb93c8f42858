/*
 * Gson-mapped wrapper that holds one string under the JSON key "emv".
 */
package com.daldadex.iti.common.domain.qrcode.entity

import com.google.gson.annotations.SerializedName

data class BrCodeEmv(
    @SerializedName("emv")
    var emv: String
)
