/*
 * Gson request body for exporting a QR code in a given format, with its Pix key, name and QR code
 * string.
 */
package com.daldadex.iti.features.receive.data.model.request

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.data.model.QRCodePixItemKeyData

data class QRCodeExportFileRequest(
    @SerializedName("format")
    val format: String,
    @SerializedName("key")
    val key: QRCodePixItemKeyData,
    @SerializedName("name")
    val name: String,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("qrcode")
    val qrcode: String
)
