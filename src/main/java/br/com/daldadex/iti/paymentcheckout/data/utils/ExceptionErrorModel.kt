/*
 * Holds the error details read from an HTTP error body; every field is optional.
 */
package br.com.daldadex.iti.paymentcheckout.data.utils

import com.google.gson.annotations.SerializedName

data class ExceptionErrorModel(
    @SerializedName(value = "errorCode", alternate = ["code", "error_code"])
    val errorCode: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subtitle: String? = null,
    @SerializedName("limit")
    val limit: String? = null,
    @SerializedName("limitAvailable")
    val limitAvailable: String? = null,
    @SerializedName("button")
    val buttonLabel: String? = null
)
