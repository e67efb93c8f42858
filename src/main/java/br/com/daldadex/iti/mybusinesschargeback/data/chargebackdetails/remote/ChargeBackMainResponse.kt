/*
 * Holds the chargeback details payload that Gson fills from JSON keys such as "card_status" and
 * "card_timeline". Every field is nullable and defaults to null, so a missing key leaves that
 * section null. Four card sections (status, info, payment and sale) share the
 * CardStatusListResponse shape.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote

import br.com.daldadex.iti.mybusinesschargeback.data.ButtonResponse
import com.google.gson.annotations.SerializedName

data class ChargeBackMainResponse(
    @SerializedName(value = "title")
    val title: ChargeBackTitleResponse? = null,
    @SerializedName(value = "card_status")
    val cardStatus: CardStatusListResponse? = null,
    @SerializedName(value = "card_timeline")
    val cardTimeline: CardTimelineListResponse? = null,
    @SerializedName(value = "card_info")
    val cardInfo: CardStatusListResponse? = null,
    @SerializedName(value = "card_payment")
    val cardPayment: CardStatusListResponse? = null,
    @SerializedName(value = "card_sale")
    val cardSale: CardStatusListResponse? = null,
    @SerializedName(value = "information")
    val information: ChargeBackInformationResponse? = null,
    @SerializedName(value = "button")
    val button: ButtonResponse? = null
)
