/*
 * Wraps the products array; if the key is absent, Gson leaves the list null despite its non-null
 * type.
 */
package com.daldadex.iti.data.recharge

import com.google.gson.annotations.SerializedName

data class RechargeProductsResponse(
    @SerializedName(value = "products") val productComponentList: List<RechargeProductComponent>
)
