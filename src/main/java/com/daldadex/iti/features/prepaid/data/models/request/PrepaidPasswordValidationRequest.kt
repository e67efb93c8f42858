/*
 * Request body holding one required sinal value under the JSON key sinal.
 */
package com.daldadex.iti.features.prepaid.data.models.request

import com.google.gson.annotations.SerializedName

public data class PrepaidPasswordValidationRequest(
    @SerializedName(value = "sinal") private val sinal: String
)
