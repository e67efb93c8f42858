/*
 * Gson model for payment limits, where each bound accepts a camelCase or snake_case key and stays
 * null when the JSON omits it.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response

import com.google.gson.annotations.SerializedName

data class SimplifiedListSettingsPayment(
    @SerializedName(
        value = "minLimit",
        alternate = ["min_limit"]
    ) val minLimit: Double?,

    @SerializedName(
        value = "maxLimit",
        alternate = ["max_limit"]
    ) val maxLimit: Double?,
)
