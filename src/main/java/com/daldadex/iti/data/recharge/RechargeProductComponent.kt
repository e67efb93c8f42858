/*
 * Describes one product: whether it is active, plus an optional flow type.
 */
package com.daldadex.iti.data.recharge

import com.google.gson.annotations.SerializedName

data class RechargeProductComponent(
    @SerializedName(value = "active") val active: Boolean,
    @SerializedName(value = "flow_type") val flowType: String?
)
