/*
 * Gson-read transaction payload: a numeric value and a type string, defaulting to 0.0 and empty.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

data class TransactionDTO(
    @SerializedName("value")
    val value: Double = 0.0,

    @SerializedName("type")
    private val type: String = ""
)
