/*
 * Coupon body serialized by Gson under the annotated keys; null fields are dropped unless Gson is
 * set to serialize nulls.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import com.google.gson.annotations.SerializedName

data class AccreditationCouponRequest(
    @SerializedName("code")
    private val promoCode: String? = null,
    @SerializedName("original_amount")
    private val originalAmount: Double? = null,
    @SerializedName("discount")
    private val discount: Double? = null
)
