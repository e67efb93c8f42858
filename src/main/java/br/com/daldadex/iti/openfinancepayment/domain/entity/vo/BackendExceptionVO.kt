/*
 * Describes an error body read with Gson, where the code and message accept several alternate JSON
 * keys so differing backend formats map onto one type.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import com.google.gson.annotations.SerializedName

/**
 * Only errorCode lacks a default, so Kotlin callers must pass it explicitly, even as null.
 */
data class BackendExceptionVO(
    @SerializedName(value = "error_code", alternate = ["codigo", "code", "errorCode"])
    val errorCode: String?,
    @SerializedName(value = "message", alternate = ["mensagem", "description"])
    val errorMessage: String? = null,
    @SerializedName(value = "status")
    val errorHttpStatus: Int? = null,
    @SerializedName(value = "type")
    val errorType: String? = null,
    @SerializedName(value = "title")
    val errorTitle: String? = null,
    @SerializedName(value = "redirectUrl")
    val redirectUrl: String? = null,
    @SerializedName(value = "availableValue")
    val availableValue : Double? = null,
    @SerializedName(value = "clientName")
    val clientName : String? = null
)
