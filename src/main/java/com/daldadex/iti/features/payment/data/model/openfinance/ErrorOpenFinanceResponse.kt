/*
 * Gson model of the error object an Open Finance response may carry.
 */
package com.daldadex.iti.features.payment.data.model.openfinance

import com.google.gson.annotations.SerializedName

data class ErrorOpenFinanceResponse(
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("message")
    val message: String? = null,
)
