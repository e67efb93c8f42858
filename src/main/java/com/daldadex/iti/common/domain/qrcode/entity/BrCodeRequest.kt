/*
 * Request body that nests a BrCodeEmv under the JSON key "brcode".
 */
package com.daldadex.iti.common.domain.qrcode.entity

import com.google.gson.annotations.SerializedName

data class BrCodeRequest(
    @SerializedName("brcode")
    var brCode: BrCodeEmv
)
