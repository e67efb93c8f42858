package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** The price with a promo code applied. */
data class PromoCodeResponse(
    @SerializedName("voucher_code") val voucherCode: String? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("installment_value") val installmentValue: Double? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("original_amount") val originalAmount: Double? = null,
    @SerializedName("original_installment_quantity") val originalInstallmentQuantity: Int? = null
)
