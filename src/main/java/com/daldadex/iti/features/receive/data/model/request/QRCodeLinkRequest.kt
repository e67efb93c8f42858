/*
 * Holds the JSON body of a QR code link request; Gson writes each private property under its
 * SerializedName key, so renaming a property leaves the wire format unchanged.
 */
package com.daldadex.iti.features.receive.data.model.request

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.data.model.QRCodePixItemKeyData

data class QRCodeLinkRequest(
    @SerializedName("type")
    private val type: String = "",
    @SerializedName("key")
    private val key: QRCodePixItemKeyData? = QRCodePixItemKeyData(),
    @SerializedName("amount")
    private val amount: Double? = 0.0,
    @SerializedName("message")
    private val message: String? = "",
    @SerializedName("enable_other_banks")
    private val enableOtherBanks: Boolean? = false
)
