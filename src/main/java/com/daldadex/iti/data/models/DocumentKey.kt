package com.daldadex.iti.data.models

import com.google.gson.annotations.SerializedName

/** The document a payment's receiver is found by: its type's name (CPF, CNPJ, …) and value. */
data class DocumentKey(
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null
)
