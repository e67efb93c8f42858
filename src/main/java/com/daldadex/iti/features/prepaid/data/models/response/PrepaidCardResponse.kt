/*
 * Describes the JSON that Gson reads for a prepaid card summary: its id, status and type, plus
 * stage, unlock, delivery and expiry values that the response may omit.
 */
package com.daldadex.iti.features.prepaid.data.models.response

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.prepaid.domain.PrepaidCardStage

/**
 * The last four properties are nullable, so callers must treat a missing key as null rather than
 * as false or empty.
 */
data class PrepaidCardResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("status") val status: PrepaidCardStatus,
    @SerializedName("type") val type: PrepaidCardType,
    @SerializedName("stage") val stage: PrepaidCardStage?,
    @SerializedName("enable_unlock") val enableUnlock: Boolean?,
    @SerializedName("delivery_prevision") val deliveryPrevision: String?,
    @SerializedName("issued_expired") val issuedExpired: Boolean?
)
