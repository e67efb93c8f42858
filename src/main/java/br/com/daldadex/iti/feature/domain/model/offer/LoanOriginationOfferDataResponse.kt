package br.com.daldadex.iti.feature.domain.model.offer

import br.com.daldadex.iti.feature.domain.model.home.PersonalOfferDataResponse
import com.google.gson.annotations.SerializedName

/** The loan offer the offer screens show. */
data class LoanOriginationOfferDataResponse(
    @SerializedName("data") val data: PersonalOfferDataResponse?
)
