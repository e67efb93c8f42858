/*
 * Gson form of one balance item. Every field is nullable with a null default, so Kotlin emits a
 * no-arg constructor and keys missing from the JSON stay null.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BalanceHubItemResponse(
    @SerializedName("action") val action: String? = null,
    @SerializedName("balance") val balance: BigDecimal? = null,
    @SerializedName("income") val income: BigDecimal? = null,
    @SerializedName("balance_title") val balanceTitle: String? = null,
    @SerializedName("income_title") val incomeTitle: String? = null,
    @SerializedName("image") val image: String? = null
)
