/*
 * Gson body holding a list of TechnologyAdditional items and a required shipping address, with
 * nullable payment data and coupon; the coupon reuses the promo_code key of
 * AccreditationProposalRequest.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import br.com.daldadex.iti.contratacao.data.dto.response.ShippingAddress
import com.google.gson.annotations.SerializedName

data class TechnologiesRequest(
    @SerializedName("technologies")
    private val technologies: List<TechnologyAdditional>,
    @SerializedName("shipping_address")
    private val shippingAddress: ShippingAddress,
    @SerializedName("payment_data")
    private val paymentData: PaymentDataRequest?,
    @SerializedName("promo_code")
    private val accreditationCouponRequest: AccreditationCouponRequest?
)
