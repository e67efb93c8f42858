/*
 * Describes the JSON body that Gson reads for the full details of one prepaid card. Each
 * snake_case key maps to a property, and the status and type keys map to domain enums.
 */
package com.daldadex.iti.features.prepaid.data.models.response

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON is not rejected, even
 * where the Kotlin type is non-null. Only deliveryPrevision is declared nullable, and it is
 * private.
 */
data class PrepaidCardDetailResponse(
    @SerializedName("cvv") val cvv: String,
    @SerializedName("expiration") val expiration: String,
    @SerializedName("id") val id: Long,
    @SerializedName("issued_at") val issuedAt: String,
    @SerializedName("issued_expired") val issued_expired: Boolean,
    @SerializedName("number") val number: String,
    @SerializedName("printed_name") val printedName: String,
    @SerializedName("status") val status: PrepaidCardStatus,
    @SerializedName("type") val type: PrepaidCardType,
    @SerializedName("delivery_prevision") private val deliveryPrevision: String?
)
