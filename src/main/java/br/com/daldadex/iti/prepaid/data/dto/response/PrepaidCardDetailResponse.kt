/*
 * Maps one prepaid card's JSON details onto a mutable Gson model: number, CVV, expiry, printed
 * name, issue data and delivery estimate. Status and type are read straight into the domain enums
 * PrepaidCardStatus and PrepaidCardType.
 */
package br.com.daldadex.iti.prepaid.data.dto.response

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson sets the fields by reflection. Only deliveryPrevision and
 * canOrderNewCard are declared nullable, and nfcEnabled is read from the contactless_enabled key.
 */
data class PrepaidCardDetailResponse (
        @SerializedName("cvv")
        var cvv: String,
        @SerializedName("expiration")
        var expiration: String,
        @SerializedName("id")
        var id : Long,
        @SerializedName("issued_at")
        var issuedAt: String,
        @SerializedName("issued_expired")
        var issuedExpired: Boolean,
        @SerializedName("number")
        var number: String,
        @SerializedName("printed_name")
        var printedName: String,
        @SerializedName("status")
        var status: PrepaidCardStatus,
        @SerializedName("type")
        var type : PrepaidCardType,
        @SerializedName("delivery_prevision")
        var deliveryPrevision : String?,
        @SerializedName("multiple")
        var multiple: Boolean,
        @SerializedName("contactless_enabled")
        var nfcEnabled : Boolean,
        @SerializedName("can_order_new_card")
        var canOrderNewCard: Boolean?
)
