/*
 * Gson request body for generating a QR code from a type, a Pix key, a bank account, an amount and
 * a message. Every field has a default, so unset fields are sent as empty strings, empty objects
 * or 0.0.
 */
package com.daldadex.iti.features.receive.data.model.request

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.data.model.BankAccountData
import com.daldadex.iti.features.receive.data.model.QRCodePixItemKeyData

data class QRCodeGeneratedRequest(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("key")
    val key: QRCodePixItemKeyData? = QRCodePixItemKeyData(),
    @SerializedName("bank_account")
    val bankAccount: BankAccountData = BankAccountData(),
    @SerializedName("amount")
    val amount: Double? = 0.0,
    @SerializedName("message")
    val message: String? = ""
)
