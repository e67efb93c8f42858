/*
 * Gson body for submitting an accreditation proposal: the client, offer code and device list are
 * required, while payment data, shipping address, accelerate id and coupon are nullable.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import br.com.daldadex.iti.contratacao.data.dto.response.ShippingAddress
import com.google.gson.annotations.SerializedName

data class AccreditationProposalRequest(
    @SerializedName("client")
    private val client: ClientRequest,
    @SerializedName("offer_code")
    private val offerCode: String,
    @SerializedName("devices")
    private val devices: List<Technology>,
    @SerializedName("payment_data")
    private val paymentData: PaymentDataRequest?,
    @SerializedName("shipping_address")
    private val shippingAddress: ShippingAddress?,
    @SerializedName("accelerate_proposal_id")
    private val accelerateProposalId: String?,
    @SerializedName("promo_code")
    private val accreditationCouponRequest: AccreditationCouponRequest?
)
