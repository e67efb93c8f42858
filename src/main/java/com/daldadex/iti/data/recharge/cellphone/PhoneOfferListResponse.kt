package com.daldadex.iti.data.recharge.cellphone

import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.google.gson.annotations.SerializedName

/**
 * A carrier's offers for a DDD and the purchase limit shown beside them (the answer's field names are
 * not in the first commit: plain ones).
 */
data class PhoneOfferListResponse(
    @SerializedName(value = "offers") val offers: List<PhoneOfferResponse> = emptyList(),
    @SerializedName(value = "show_limit") val showLimit: Boolean = false,
    @SerializedName(value = "limit_amount") val limitAmount: Double = 0.0,
    @SerializedName(value = "limits") val limits: List<LimitsResponse> = emptyList()
)

data class PhoneOfferResponse(
    @SerializedName(value = "id") val id: String = "",
    @SerializedName(value = "amount") val amount: String = "",
    @SerializedName(value = "validity") val validity: String? = null,
    @SerializedName(value = "enable") val enable: Boolean = false
)
