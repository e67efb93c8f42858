/*
 * Answer of CharonApi.minimumBalance.
 */
package br.com.daldadex.iti.multiplecard.data.dto.response.minimumbalance

import com.google.gson.annotations.SerializedName

/**
 * hasMinBalance is the only non-null field; minBalanceValue is a String, not a number, so it
 * arrives exactly as the server formats it.
 */
data class MinimumBalanceResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("image_id") val imageId: String?,
    @SerializedName("button_label") val buttonLabel: String?,
    @SerializedName("min_balance_value") val minBalanceValue: String?,
    @SerializedName("has_min_balance") val hasMinBalance: Boolean
)
