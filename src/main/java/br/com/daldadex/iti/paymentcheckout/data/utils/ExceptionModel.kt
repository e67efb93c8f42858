/*
 * Wraps the top-level "error" object of an error response body.
 */
package br.com.daldadex.iti.paymentcheckout.data.utils

import com.google.gson.annotations.SerializedName

data class ExceptionModel(
    @SerializedName("error")
    val error: ExceptionErrorModel = ExceptionErrorModel()
)
