/*
 * Gson-mapped reply with the transaction type, hash and merchant name. An unknown transaction_type
 * string leaves the nullable type null.
 */
package com.daldadex.iti.common.domain.qrcode.entity

import com.google.gson.annotations.SerializedName

data class BrCodeResponse(
    @SerializedName("transaction_type")
    var transactionType: BrCodeTransactionType?,
    @SerializedName("transaction_hash")
    var transactionHash: String,
    @SerializedName("merchant_name")
    var merchantName: String?
)
