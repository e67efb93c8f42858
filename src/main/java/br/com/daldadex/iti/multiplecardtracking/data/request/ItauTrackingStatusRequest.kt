/*
 * Gson request body whose single field, an account identifier, is serialized as account_id.
 */
package br.com.daldadex.iti.multiplecardtracking.data.request

import com.google.gson.annotations.SerializedName

data class ItauTrackingStatusRequest(
    @SerializedName("account_id")
    private val accountId: String
)
