/*
 * Data object for a transaction's amount, its optional modality type and its optional change
 * value, mapped to JSON keys by Gson.
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import com.google.gson.annotations.SerializedName

data class TransactionDTO(
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("modalityType") val modalityType: String? = null,
    @SerializedName("changeValue") val changeValue: Double? = null
)
