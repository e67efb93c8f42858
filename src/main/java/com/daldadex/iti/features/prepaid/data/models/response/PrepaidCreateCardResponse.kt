/*
 * Holds the JSON that Gson reads after a prepaid card is created.
 */
package com.daldadex.iti.features.prepaid.data.models.response

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.google.gson.annotations.SerializedName

/**
 * All three properties are private, so only this class can read them, but the data class still
 * uses them in equals, hashCode and toString.
 */
data class PrepaidCreateCardResponse(
    @SerializedName("id") private val id: Long,
    @SerializedName("status") private val status: PrepaidCardStatus,
    @SerializedName("type") private val type: PrepaidCardType
)
