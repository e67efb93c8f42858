/*
 * Minimum balance answer; HasMinBalanceUseCase reads a null or missing value as false.
 */
package br.com.daldadex.iti.debitcardmigration.data.response

import com.google.gson.annotations.SerializedName

data class MinBalanceResponse(
    @SerializedName("has_min_balance") val hasMinBalance: Boolean?
)
