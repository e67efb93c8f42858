/*
 * Request body for creating a prepaid card; Gson writes each property under its annotated JSON
 * key, so printedName goes out as preferred_name.
 */
package com.daldadex.iti.features.prepaid.data.models.request

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.google.gson.annotations.SerializedName

public data class PrepaidCreateCardRequest(
    @SerializedName(value = "type") private val type: PrepaidCardType,
    @SerializedName(value = "sinal") private val sinal: String?,
    @SerializedName(value = "preferred_name") private val printedName: String?,
    @SerializedName(value = "has_balance") private val hasBalance: Boolean,
    @SerializedName(value = "balance") private val balance: Double?
)
