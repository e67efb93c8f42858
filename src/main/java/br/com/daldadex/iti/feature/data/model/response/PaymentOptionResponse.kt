package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemDisplayStatus
import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemType
import com.google.gson.annotations.SerializedName

/** A payment option of a contract and how it shows. */
data class PaymentOptionResponse(
    @SerializedName("type") val type: PaymentOptionItemType,
    @SerializedName("displayStatus") val displayStatus: PaymentOptionItemDisplayStatus
)
