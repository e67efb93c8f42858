/*
 * The account as the credentials response carries it, read with Gson.
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and fields
 * missing from the JSON keep these defaults.
 */
data class AccountDTO(
    @SerializedName("number") val number: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("digit") val digit: String? = null,
    @SerializedName("agency") val agency: String = "",
    @SerializedName("bank") val bank: String = "",
    @SerializedName("accountType") val accountType: String = "",
    @SerializedName("isDefault") val isDefault: Boolean = false,
    @SerializedName("ownerDocument") val ownerDocument: String? = null,
    @SerializedName("alias") val alias: String = "",
    @SerializedName("isActive") val isActive: Boolean = false,
    @SerializedName("balance") val balance: Double = 0.0,
    @SerializedName("currency") val currency: String? = null
)
