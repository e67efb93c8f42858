/*
 * Gson request body that pairs an account identifier with a postal code, serialized as account_id
 * and postal_code.
 */
package br.com.daldadex.iti.multiplecardtracking.data.request

import com.google.gson.annotations.SerializedName

data class ItauTrackingAddressByCepRequest(
    @SerializedName("account_id")
    private val accountId: String,
    @SerializedName("postal_code")
    private val postalCode: String
)
