/*
 * Gson request body whose only content is an account identifier, written as account_id.
 */
package br.com.daldadex.iti.multiplecardtracking.data.request

import com.google.gson.annotations.SerializedName

data class ItauRequestInProgressRequest(
    @SerializedName("account_id")
    private val accountId: String
)
