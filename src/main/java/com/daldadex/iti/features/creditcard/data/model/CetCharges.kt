/*
 * Gson model holding four charge figures (total to pay, total to finance, iof and interest), each
 * kept as a String rather than a number.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class CetCharges(
    @SerializedName("totalAmountToPay")
    val totalAmountToPay: String,
    @SerializedName("totalAmountToFinance")
    val totalAmountToFinance: String,
    @SerializedName("iof")
    val iof: String,
    @SerializedName("interest")
    val interest: String
)
