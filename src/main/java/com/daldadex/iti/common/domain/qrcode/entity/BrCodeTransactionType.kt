/*
 * Transaction kinds that Gson matches against the exact JSON strings "P2P" and "P2M".
 */
package com.daldadex.iti.common.domain.qrcode.entity

import com.google.gson.annotations.SerializedName

enum class BrCodeTransactionType {
    @SerializedName("P2P")
    P2P,
    @SerializedName("P2M")
    P2M
}
