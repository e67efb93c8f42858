package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** A machine's promotion: the discount, the old and new price and its text. */
data class PromotionalTagResponse(
    @SerializedName("percentage_discount") val percentageDiscount: String? = null,
    @SerializedName("old_price") val oldPrice: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("description") val description: String? = null
)
