/*
 * Gson body of the balance call, which toBalanceBO maps into BalanceBO.
 */
package br.com.daldadex.iti.prepaid.data.dto.response.account

import com.google.gson.annotations.SerializedName

data class BalanceResponse(
    @SerializedName("balance") val balance: Double
)
