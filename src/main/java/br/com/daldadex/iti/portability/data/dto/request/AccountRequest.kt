/*
 * These are Gson request bodies. The four account fields sit inside a top-level "data" object.
 */
package br.com.daldadex.iti.portability.data.dto.request

import com.google.gson.annotations.SerializedName

data class AccountRequest(
    @SerializedName("data") val data: Data
)

/**
 * Uses the same four JSON keys as SalaryPortabilityHubRequest.Data.
 */
data class Data(
    @SerializedName("agencia") val branch: String,
    @SerializedName("chave") val key: String,
    @SerializedName("numero") val number: String,
    @SerializedName("conta") val account: String
)
