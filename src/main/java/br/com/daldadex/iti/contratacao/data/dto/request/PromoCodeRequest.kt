/*
 * Promo code body: code required; a null fullPrice or installments is omitted by Gson's default
 * settings.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import com.google.gson.annotations.SerializedName

data class PromoCodeRequest(
    @SerializedName("promocode")
    private val promoCode: String,
    @SerializedName("full_price")
    private val fullPrice: Double?,
    @SerializedName("installments")
    private val installments: Int? = null
)
