/*
 * BackendExceptionVO holds an error body sent by a backend, read by Gson. Every field is nullable,
 * so missing keys are allowed.
 */
package com.daldadex.iti.core.model

import com.google.gson.annotations.SerializedName

/**
 * Code and message each accept several JSON key names. If more than one of them is present, Gson
 * keeps the value it reads last.
 */
data class BackendExceptionVO(
    @SerializedName(
        value = "error_code",
        alternate = [
            "codigo",
            "code",
            "errorCode"
        ]
    ) val errorCode: String?,
    @SerializedName(
        value = "message",
        alternate = [
            "mensagem",
            "description"
        ]
    ) val errorMessage: String? = null,
    @SerializedName("status") private val errorHttpStatus: Int? = null,
    @SerializedName("type") val errorType: String? = null,
    @SerializedName("title") val errorTitle: String? = null,
    @SerializedName("redirectUrl") private val redirectUrl: String? = null,
)
