/*
 * Gson model of an error body; errorCode and message also accept error_code and error_message when
 * parsed.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

data class RequestExceptionDTO(
    @SerializedName(value = "errorCode", alternate = ["error_code"]) val errorCode: String? = null,
    @SerializedName(value = "message", alternate = ["error_message"]) val message: String? = null,
    @SerializedName("iticon") val itiCon: String? = null
)
