package com.daldadex.iti.data.recharge.cellphone

import com.google.gson.annotations.SerializedName

/** A carrier the recharge service offers (its answer's field names are not in the first commit: plain ones). */
data class PhoneCarrierListResponse(
    @SerializedName(value = "id") val id: String = "",
    @SerializedName(value = "name") val name: String = ""
)
